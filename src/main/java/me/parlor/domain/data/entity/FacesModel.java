/*
 * Holds up to four face image URLs in fixed slots, each wrapped in a UrlModel. A model is built
 * from a nested map or a list of Uris, or filled slot by slot with set. It is read back by index
 * or as a list of usable URLs, and it is written out as a map or a Parcel. Slots can stay null, so
 * the readers filter or check for null.
 */
package me.parlor.domain.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;

public class FacesModel implements Parcelable {
	private UrlModel face1;
	private UrlModel face2;
	private UrlModel face3;
	private UrlModel face4;

	public FacesModel() {
	}

	/**
	 * Reads the four slots in the same order that writeToParcel writes them; a change to one order
	 * must be matched in the other.
	 */
	protected FacesModel(Parcel in) {
		face1 = in.readParcelable(UrlModel.class.getClassLoader());
		face2 = in.readParcelable(UrlModel.class.getClassLoader());
		face3 = in.readParcelable(UrlModel.class.getClassLoader());
		face4 = in.readParcelable(UrlModel.class.getClassLoader());
	}

	public static final Creator<FacesModel> CREATOR = new Creator<FacesModel>() {
		@Override
		public FacesModel createFromParcel(Parcel in) {
			return new FacesModel(in);
		}

		@Override
		public FacesModel[] newArray(int size) {
			return new FacesModel[size];
		}
	};

	/**
	 * The checks are nested, so reading stops at the first missing slot. For example, keys face1
	 * and face3 alone set only face1, because face3 is never reached once face2 is absent.
	 */
	public static FacesModel fromHashMap(HashMap<String, HashMap<String, String>> hashMap) {
		FacesModel faces = new FacesModel();

		// A slot counts only when its inner map exists and its "url" entry is neither null nor
		// empty.
		if (hashMap.get("face1") != null && !TextUtils.isEmpty(hashMap.get("face1").get("url"))) {
			Uri url1 = Uri.parse(hashMap.get("face1").get("url"));
			faces.face1 = new UrlModel(url1);

			if (hashMap.get("face2") != null && !TextUtils.isEmpty(hashMap.get("face2").get("url"))) {
				Uri url2 = Uri.parse(hashMap.get("face2").get("url"));
				faces.face2 = new UrlModel(url2);

				if (hashMap.get("face3") != null && !TextUtils.isEmpty(hashMap.get("face3").get("url"))) {
					Uri url3 = Uri.parse(hashMap.get("face3").get("url"));
					faces.face3 = new UrlModel(url3);

					if (hashMap.get("face4") != null && !TextUtils.isEmpty(hashMap.get("face4").get("url"))) {
						Uri url4 = Uri.parse(hashMap.get("face4").get("url"));
						faces.face4 = new UrlModel(url4);
					}
				}
			}
		}

		return faces;
	}

	/**
	 * The cases fall through on purpose: a size of 3 enters at case 3 and sets face3, then face2,
	 * then face1. Sizes 0, or 5 and above, hit default and return an all-null model.
	 */
	public static FacesModel fromList(List<Uri> faceUrlList) {
		FacesModel faces = new FacesModel();
		switch (faceUrlList.size()) {
			default:
				break;
			case 4:
				faces.face4 = new UrlModel(faceUrlList.get(3));
			case 3:
				faces.face3 = new UrlModel(faceUrlList.get(2));
			case 2:
				faces.face2 = new UrlModel(faceUrlList.get(1));
			case 1:
				faces.face1 = new UrlModel(faceUrlList.get(0));
		}

		return faces;
	}

	/**
	 * Counts only the slots that are non-null and non-empty, so null or empty slots in the middle
	 * are skipped.
	 */
	public int size() {
		return actualUrls().size();
	}

	/**
	 * Builds a four-element array with nulls kept in place, so this may return null. Any index
	 * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public UrlModel get(int index) {
		return Stream.of(face1, face2, face3, face4)
			.toArray(UrlModel[]::new)[index];
	}

	/**
	 * Replaces the slot with a new UrlModel. Indexes outside 0 to 3 are rejected before the
	 * switch.
	 */
	public void set(int index, Uri url) {
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException("Can't set negative face");
		}
		if (index >= 4) {
			throw new ArrayIndexOutOfBoundsException("Can't set over 4 faces");
		}

		switch (index) {
			case 0:
				this.face1 = new UrlModel(url);
				break;
			case 1:
				this.face2 = new UrlModel(url);
				break;
			case 2:
				this.face3 = new UrlModel(url);
				break;
			case 3:
				this.face4 = new UrlModel(url);
				break;
		}
	}


	@Override
	public String toString() {
		return "FacesModel{" +
			"face1=" + face1 +
			", face2=" + face2 +
			", face3=" + face3 +
			", face4=" + face4 +
			'}';
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * Holds true exactly when actualUrls finds nothing, so it gives the same answer as isEmpty.
	 */
	public boolean haveEmptyFacesList() {
		return (face1 == null || face1.isEmpty()) &&
				   (face2 == null || face2.isEmpty()) &&
				   (face3 == null || face3.isEmpty()) &&
				   (face4 == null || face4.isEmpty());
	}

	/**
	 * Writes every non-null slot, including empty ones, under the same face1 to face4 keys that
	 * fromHashMap reads.
	 */
	public HashMap<String, HashMap<String, String>> toHashMap() {
		HashMap<String, HashMap<String, String>> hashMap = new HashMap<>();
		if (face1 != null) {
			hashMap.put("face1", face1.toHashMap());
		}
		if (face2 != null) {
			hashMap.put("face2", face2.toHashMap());
		}
		if (face3 != null) {
			hashMap.put("face3", face3.toHashMap());
		}
		if (face4 != null) {
			hashMap.put("face4", face4.toHashMap());
		}
		return hashMap;
	}

	/**
	 * Keeps slot order and drops null slots and slots whose UrlModel reports itself empty.
	 */
	public List<UrlModel> actualUrls() {
		return Stream.of(face1, face2, face3, face4)
			.filter(item -> item != null && !item.isEmpty())
			.collect(Collectors.toList());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(face1, flags);
		dest.writeParcelable(face2, flags);
		dest.writeParcelable(face3, flags);
		dest.writeParcelable(face4, flags);
	}

}
