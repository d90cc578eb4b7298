/*
 * Push model for a received chat message that adds message, thread and sender identifiers, text,
 * date, send time, unread count and an optional image URL to the base fields. It is built from a
 * push Bundle, from a String-valued data Map, from a Parcel, or by Gson. The Bundle and Map paths
 * read partly different keys for the message type, the body and the send time. The image URL
 * decides whether the push counts as an image message, and setImageUrl rewrites msg to match.
 */
package me.parlor.domain.components.firebase.fcm;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

import me.parlor.R;

public class MessageReceivedPushModel extends BasePushModel implements Parcelable{
	public static final Parcelable.Creator<MessageReceivedPushModel> CREATOR = new Parcelable.Creator<MessageReceivedPushModel>() {
		@Override
		public MessageReceivedPushModel createFromParcel(Parcel source) {return new MessageReceivedPushModel(source); }

		@Override
		public MessageReceivedPushModel[] newArray(int size) {return new MessageReceivedPushModel[size];}
	};

	/**
	 * Extends the base keys. Only the Map constructor reads PR_MESSAGE_TYPE and MESSAGE_REC (which
	 * supplies msg), while the Bundle constructor uses MESSAGE_TYPE and leaves msg to the base
	 * class.
	 */
	public interface Keys extends BasePushModel.Keys {
		String MESSAGE_DATE = "message_date";
		String MESSAGE_TYPE = "message_type";
		String PR_MESSAGE_TYPE = "pr_message_type";
		String MESSAGE_ENTITY_ID = "message_entity_id";
		String THREAD_ENTINY_ID = "thread_entity_id";
		String THREAD_OBJECT_ID = "threadObjectId";
		String TITLE = "title";
		String FROM = "from";
		String MESSAGE_REC = "message";
		String TEXT = "text";
		String SENDER_NAME = "sender_name";
		String SENDER_PROFILE_PIC = "sender_profile_pic";
		String COLLAPSE_KEY = "collapse_key";
		String MESSAGE_SENDER_ENTINY_ID = "message_sender_entity_id";
		String GOOGLE_SENT_TIME = "google.sent_time";
		String UNREAD_MESSAGE_COUNT = "unreadMessageCount";
		String IMAGE_URL = "imageUrl";

	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(action);
		dest.writeString(message_date);
		dest.writeString(message_type);
		dest.writeString(message_entity_id);
		dest.writeString(thread_entity_id);
		dest.writeString(thread_object_id);
		dest.writeString(msg);
		dest.writeString(from);
		dest.writeString(text);
		dest.writeString(sender_name);
		dest.writeString(sender_profile_pic);
		dest.writeString(collapse_key);
		dest.writeString(message_sender_entity_id);
		// writeValue keeps a null send time (a thread invite has none), which writeLong could not.
		dest.writeValue(send_time_stemp);
		dest.writeParcelable(aps, flags);
		dest.writeInt(unreadMessageCount);
		dest.writeString(imageUrl);
		dest.writeString(title);


	}
	private String message_date;
	private String message_type;
	private String message_entity_id;
	private String thread_entity_id;
	private String thread_object_id;
	private String title;
	private String from;
	private String text;
	private String sender_name;
	private String sender_profile_pic;
	private String collapse_key;
	private String message_sender_entity_id;
	/**
	 * Boxed so that a Parcel can carry null. The Bundle constructor never leaves it null, because
	 * getLong yields 0 for an absent key.
	 */
	private Long send_time_stemp;
	private int unreadMessageCount;
    private String imageUrl;

	public MessageReceivedPushModel() {
	}

    /**
     * True unless imageUrl is null or the literal text "null"; an empty string still counts as an
     * attachment.
     */
    public boolean hasAttachment() {
        return imageUrl != null && !Objects.equals(imageUrl, "null");
	}

    /**
     * super reads the shared fields first. Absent keys leave strings null and give 0 for the send
     * time and the unread count.
     */
    public MessageReceivedPushModel(Bundle bundle) {
        super(bundle);
		this.message_date = bundle.getString(Keys.MESSAGE_DATE);
		this.message_type = bundle.getString(Keys.MESSAGE_TYPE);
		this.message_entity_id = bundle.getString(Keys.MESSAGE_ENTITY_ID);
		this.thread_entity_id = bundle.getString(Keys.THREAD_ENTINY_ID);
		this.thread_object_id = bundle.getString(Keys.THREAD_OBJECT_ID);
		this.title = bundle.getString(Keys.TITLE);
		this.from = bundle.getString(Keys.FROM);
		this.text = bundle.getString(Keys.TEXT);
		this.sender_name = bundle.getString(Keys.SENDER_NAME);
		this.sender_profile_pic = bundle.getString(Keys.SENDER_PROFILE_PIC);
		this.collapse_key = bundle.getString(Keys.COLLAPSE_KEY);
		this.message_sender_entity_id = bundle.getString(Keys.MESSAGE_SENDER_ENTINY_ID);
		this.send_time_stemp = bundle.getLong(Keys.GOOGLE_SENT_TIME);
		this.unreadMessageCount = bundle.getInt(Keys.UNREAD_MESSAGE_COUNT);
        this.imageUrl = bundle.getString(Keys.IMAGE_URL);
	}

	/**
	 * Sets only action, msg and this class's fields, so aps, alert and sound stay null and groupId
	 * keeps its default. Every value read must be a String, because any other type fails the cast.
	 */
	public MessageReceivedPushModel(Map<String, Object> data) {

		this.action = (String) data.get(Keys.ACTION);
		this.message_entity_id = (String) data.get(Keys.MESSAGE_ENTITY_ID);
		this.message_type = (String) data.get(Keys.PR_MESSAGE_TYPE);
		this.message_sender_entity_id = (String) data.get(Keys.MESSAGE_SENDER_ENTINY_ID);
		this.thread_object_id = (String) data.get(Keys.THREAD_OBJECT_ID);
		this.thread_entity_id = (String) data.get(Keys.THREAD_ENTINY_ID);
		this.message_date = (String) data.get(Keys.MESSAGE_DATE);
		// The send time is parsed from the message date string, so "1234" becomes 1234L. A missing
		// or non-numeric date throws NumberFormatException, and no object is built.
		this.send_time_stemp = Long.valueOf((String) data.get(Keys.MESSAGE_DATE));
		this.title = (String) data.get(Keys.TITLE);
		this.from = (String) data.get(Keys.FROM);
		this.msg = (String) data.get(Keys.MESSAGE_REC);
		this.sender_profile_pic = (String) data.get(Keys.SENDER_PROFILE_PIC);
		this.sender_name = (String) data.get(Keys.SENDER_NAME);
		this.text = (String) data.get(Keys.TEXT);
		this.collapse_key = (String) data.get(Keys.COLLAPSE_KEY);
		// The count is parsed the same way: "3" becomes 3, while a missing key throws
		// NumberFormatException.
		this.unreadMessageCount =  Integer.parseInt((String) data.get(Keys.UNREAD_MESSAGE_COUNT));
        this.imageUrl = (String) data.get(Keys.IMAGE_URL);

	}


	protected MessageReceivedPushModel(Parcel in) {
		// Must read in exactly the order writeToParcel writes, including the repeated action and
		// aps after the base fields.
		super(in);
		this.action = in.readString();
		this.message_date = in.readString();
		this.message_type = in.readString();
		this.message_entity_id = in.readString();
		this.thread_entity_id = in.readString();
		this.thread_object_id = in.readString();
		this.msg = in.readString();
		this.from = in.readString();
		this.text = in.readString();
		this.sender_name = in.readString();
		this.sender_profile_pic = in.readString();
		this.collapse_key = in.readString();
		this.message_sender_entity_id = in.readString();
		// readValue returns either the boxed Long or null, which matches writeValue on the write
		// side.
		this.send_time_stemp = (Long) in.readValue(Long.class.getClassLoader());
		this.aps = in.readParcelable(Aps.class.getClassLoader());
		this.unreadMessageCount = in.readInt();
		this.imageUrl = in.readString();
		this.title = in.readString();
    }

    @Override
    public String getAction() {
        return action;
    }

    /**
     * A URL other than null or "null" replaces msg with the localized image text. alert keeps its
     * old value, unlike with setMsg. The URL itself is stored in every case.
     */
    public void setImageUrl(Context context, String imageUrl) {
        if (imageUrl != null && !imageUrl.equals("null")) {
            msg = context.getString(R.string.send_you_an_image);
        }
        this.imageUrl = imageUrl;
    }

    @Override
    public Aps getAps() {
        return aps;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Looser than hasAttachment: only null and "" count as no image, so the literal "null" still
     * returns true.
     */
    public boolean isImagePush(){
        return !TextUtils.isEmpty(imageUrl);
    }
	@Override
	public String toString() {
		return "MessageReceivedPushModel{" +
				"message_date='" + message_date + '\'' +
				", message_type='" + message_type + '\'' +
				", message_entity_id='" + message_entity_id + '\'' +
				", thread_entity_id='" + thread_entity_id + '\'' +
				", thread_object_id='" + thread_object_id + '\'' +
				", title='" + title + '\'' +
				", from='" + from + '\'' +
				", text='" + text + '\'' +
				", sender_name='" + sender_name + '\'' +
				", sender_profile_pic='" + sender_profile_pic + '\'' +
				", collapse_key='" + collapse_key + '\'' +
				", message_sender_entity_id='" + message_sender_entity_id + '\'' +
				", send_time_stemp=" + send_time_stemp +
				", action='" + action + '\'' +
				", aps=" + aps +
				", msg='" + msg + '\'' +
				", alert='" + alert + '\'' +
				", sound='" + sound + '\'' +
				", groupId='" + groupId + '\'' +
				", pushId='" + pushId + '\'' +
				", unreadMessageCount ='" + unreadMessageCount + '\'' +
                ", imgUrl ='" + imageUrl + '\'' +

				'}';
	}



	public String getCollapseKey() {
		return this.collapse_key;
	}

	public String getFrom() {
		return this.from;
	}

	public String getMessageDate() {
		return this.message_date;
	}

	public String getMessageEntityId() {
		return this.message_entity_id;
	}

	public String getMessageSenderEntityId() {
		return this.message_sender_entity_id;
	}

	public String getMessageType() {
		return this.message_type;
	}

	/**
	 * Can be null only on a model built from a Parcel, by Gson, or through setSendTimeStemp.
	 */
	public Long getSend_time_stemp() {
		return this.send_time_stemp;
	}

	public String getSenderName() {
		return this.sender_name;
	}

	public String getSenderProfilePic() {
		return this.sender_profile_pic;
	}

	public String getText() {
		return this.text;
	}

	public String getThreadEntityId() {
		return this.thread_entity_id;
	}

	public String getThreadObjectId() {
		return this.thread_object_id;
	}

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
		return this.title;
	}

	public int getUnreadMessageCount() {
		return this.unreadMessageCount;
	}

	public void setMessageDate(String param) {
		this.message_date = param;
	}

	public void setMessageEntityId(String param) {
		this.message_entity_id = param;
	}

	public void setMessageSenderEntityId(String param) {
		this.message_sender_entity_id = param;
	}

	public void setMessageType(String param) {
		this.message_type = param;
	}

	public void setSendTimeStemp(Long param) {
		this.send_time_stemp = param;
	}

	public void setSenderName(String param) {
		this.sender_name = param;
	}

	public void setSenderProfilePic(String param) {
		this.sender_profile_pic = param;
	}

	public void setText(String param) {
		this.text = param;
	}

	public void setThreadEntityId(String param) {
		this.thread_entity_id = param;
	}

	public void setThreadObjectId(String param) {
		this.thread_object_id = param;
	}

	public void setUnreadMessageCount(int param) {
		this.unreadMessageCount = param;
	}



}
