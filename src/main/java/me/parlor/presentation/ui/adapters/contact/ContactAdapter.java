/*
 * Feeds a sticky-header list of contacts: getView fills one recycled row per IRelatedUser with
 * nickname, avatar, favourite marker, fan label and a click handler, while getHeaderId and
 * getHeaderView group rows under a header for the nickname's first letter. Row and header views
 * are both reused through a holder kept in the view's tag and bound with ButterKnife only on first
 * inflation. The list is held by reference, and positions index straight into it. Taps on a row go
 * to the listener passed in at construction.
 */
package me.parlor.presentation.ui.adapters.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.parlor.R;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.util.AvatarUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@Deprecated
public class ContactAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Header id for nicknames that are empty or don't start with a Latin letter; it can't clash
     * with letter ids, which are upper-case code points 65 to 90.
     */
    private static final int OTHER_HEADER_ID = 1;

    private LayoutInflater mInflater;
    private List<IRelatedUser> mContactList;
    private Context mContext;
    private int mAccentColor;
    private int mPrimaryColor;
    private OnContactClickListener mListener;

    public ContactAdapter(Context context, List<IRelatedUser> items, OnContactClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mContactList = items;
        mListener = listener;
        // Both colors are resolved once here, so bindLabel doesn't read resources for every row.
        mAccentColor = context.getResources().getColor(R.color.colorAccent);
        mPrimaryColor = context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.item_contact_header, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The text follows the same rule as getHeaderId, so the title always matches the grouping:
        // id 1 shows "#", and any other id shows the nickname's first letter in upper case.
        String headerText = "";
        if (getHeaderId(position) == OTHER_HEADER_ID) {
            headerText += "#";
        } else {
            headerText += getItem(position).getNickname().substring(0, 1).toUpperCase().charAt(0);
        }

        holder.mTitle.setText(headerText);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Example: "bob" gives "b", which matches the one-letter pattern, so the id is the code
        // point of "B", 66, and "Bea" falls into the same group; "7up" or an empty nickname
        // returns 1.
        String nick = getItem(position).getNickname();
        if (TextUtils.isEmpty(nick)) {
            return OTHER_HEADER_ID;
        } else if (!nick.substring(0, 1).matches("[a-zA-Z]{1}")) {
            return OTHER_HEADER_ID;
        } else {
            return nick.substring(0, 1).toUpperCase().codePointAt(0);
        }
    }

    @Override
    public int getCount() {
        return mContactList.size();
    }

    @Override
    public IRelatedUser getItem(int position) {
        return mContactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_contact, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bound field is rewritten for each position, because a recycled convertView still
        // shows the previous contact.
        IRelatedUser item = getItem(position);

        bindNickname(holder, item.getNickname());
        bindImage(holder, item.getImageUrl());
        bindClickListener(holder, item);
        bintFavouriteState(holder, item.isFavorite());
        bindLabel(holder, item);

        return convertView;
    }

    /**
     * Checks run in order and the first true flag wins, so a user flagged both as celebrity fan
     * and as fan gets the celebrity label. Celebrity labels use the accent color, plain and VIP
     * fan labels the primary color; with no flag the text is set to null so a reused row shows no
     * label.
     */
    private void bindLabel(ViewHolder holder, IRelatedUser item) {
        if (item.isCelebrityFan()) {
            holder.mContactLabel.setText(R.string.celebrity);
            holder.mContactLabel.setTextColor(mAccentColor);
        } else if (item.isCelebrityVipFan()) {
            holder.mContactLabel.setText(R.string.vip_celebrity);
            holder.mContactLabel.setTextColor(mAccentColor);
        } else if (item.isFan()) {
            holder.mContactLabel.setText(R.string.fan);
            holder.mContactLabel.setTextColor(mPrimaryColor);
        } else if (item.isVipFan()){
            holder.mContactLabel.setText(R.string.vip_fan);
            holder.mContactLabel.setTextColor(mPrimaryColor);
        } else {
            holder.mContactLabel.setText(null);
        }
    }

    private void bindNickname(ViewHolder holder, String nickname) {
        holder.mContactNickname.setText(nickname);
    }

    private void bindImage(ViewHolder holder, String url) {
        AvatarUtil.loadSmallAvatar(url, holder.mContactAvatar);
    }

    private void bintFavouriteState(ViewHolder holder, boolean isFavorite) {
        // GONE rather than INVISIBLE, so the marker takes no space in rows that aren't favourites.
        holder.mFavoriteImageView.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
    }

    private void bindClickListener(ViewHolder holder, IRelatedUser item) {
        // The lambda captures this row's item and each bind replaces the previous listener, so a
        // recycled layout never reports the contact it showed before; mListener must be non-null
        // when a row is tapped.
        holder.mContactLayout.setOnClickListener(c -> {
            mListener.onClick(item);
        });
    }

    class ViewHolder {
        @BindView(R.id.contactLayout)
        ViewGroup mContactLayout;
        @BindView(R.id.contactAvatar)
        ImageView mContactAvatar;
        @BindView(R.id.contactNickname)
        TextView mContactNickname;
        @BindView(R.id.contactLabel)
        TextView mContactLabel;
        @BindView(R.id.favorite_imageView)
        ImageView mFavoriteImageView;
    }

    class HeaderViewHolder {
        @BindView(R.id.headerTitle)
        TextView mTitle;
    }

    public interface OnContactClickListener {
        void onClick(IRelatedUser contact);
    }
}
