/*
 * Adapts a list of related users, loaded through a LoaderDataProvider, to a RecyclerView with an
 * empty-state row from the base adapter and sticky letter headers. Each data row is drawn by
 * Holder, which shows the nickname or a contact fallback, the avatar, favorite and blocked icons,
 * a fan label and, for suggestion users, an add button wired to the add-friend listener. Rows are
 * grouped by getHeaderId, which turns the nickname's first Latin letter into its uppercase code
 * point or returns OTHER_HEADER_ID. HeaderViewHolder prints that letter or '#'. FriendsCallback
 * lets DiffUtil compare an old list with a new one.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.List;

import me.parlor.R;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.base.adapter.EmptyState;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.util.AvatarUtil;

public class FriendAdapter extends BaseEmptyHolderRecyclerAdapter<IRelatedUser, FriendAdapter.Holder>
        implements StickyHeaderAdapter {

    /**
     * Shared header id for rows whose nickname is missing, empty or does not start with an ASCII
     * letter; HeaderViewHolder prints '#' for it.
     */
    private static final int OTHER_HEADER_ID = 90;
    /**
     * Receives taps on a row's add button, while whole-row taps go to the base adapter's
     * onItemClick.
     */
    private final OnItemClickListener<IRelatedUser> onAddUserToFriendsClickListener;

    public FriendAdapter(Context context, LoaderDataProvider<IRelatedUser> dataProvider, OnItemClickListener<IRelatedUser> onAddUserToFriendsClickListener) {
        super(context, dataProvider);
        this.onAddUserToFriendsClickListener = onAddUserToFriendsClickListener;
        this.emptyState = new EmptyState();
        this.emptyState.stringRes = R.string.empty_friends;
    }

    @Override
    protected void bindDataViewHolder(Holder holder, IRelatedUser item, int position) {
        holder.bind(item, onAddUserToFriendsClickListener);
        // onItemClick may be null; the null check happens inside the row's click lambda, at tap
        // time.
        holder.bindClickListener(item, onItemClick);
    }

    @Override
    protected Holder createDataViewHolder(ViewGroup parent, int viewType) {
        return Holder.createHolder(inflater, parent);
    }

    /**
     * Only data rows get a letter header; any other view type returns -1. Example: the nickname
     * "bob" gives "b", which passes the pattern, becomes "B" and yields 66, while "_bob" or "7up"
     * yield OTHER_HEADER_ID. Nicknames starting with the same letter in either case get the same
     * id and so share one header.
     */
    @Override
    public long getHeaderId(int i) {
        int viewType = getItemViewType(i);
        switch (viewType) {
            // data item view type
            case 1000:
                IRelatedUser user = getItem(i);
                if (user == null) {
                    return OTHER_HEADER_ID;
                }
                String nickname = user.getNickname();
                if (TextUtils.isEmpty(nickname)) {
                    return OTHER_HEADER_ID;
                }
                // substring(0, 1) takes one UTF-16 unit, and the pattern accepts only ASCII
                // letters, so accented letters and characters outside the basic plane fall under
                // the other header.
                if (!nickname.substring(0, 1).matches("[a-zA-Z]{1}")) {
                    return OTHER_HEADER_ID;
                } else {
                    return nickname.substring(0, 1).toUpperCase().codePointAt(0);
                }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return HeaderViewHolder.createHolder(inflater, viewGroup);
    }

    /**
     * The header id is recomputed from the position, and a null item still binds, with a null
     * name.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            IRelatedUser item = getItem(i);
            if (item != null) {
                ((HeaderViewHolder) viewHolder).bind(getHeaderId(i), item.getNickname());
            } else {
                ((HeaderViewHolder) viewHolder).bind(getHeaderId(i), null);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int resLayout = R.layout.item_contact_header;

        @BindView(R.id.headerTitle)
        TextView mTitle;

        static HeaderViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
            return new HeaderViewHolder(inflater.inflate(resLayout, parent, false));
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps a header id and the row's nickname to the title. OTHER_HEADER_ID gives '#', a null
         * or empty name is set as it is, and otherwise the first character is uppercased, so "bob"
         * shows "B".
         */
        public void bind(long header_id, String dataNameIndex) {
            if (header_id == OTHER_HEADER_ID)
                mTitle.setText("#");
            else if (TextUtils.isEmpty(dataNameIndex))
                mTitle.setText(dataNameIndex);
            else {
                String name = header_id == OTHER_HEADER_ID ? "#" : "" + dataNameIndex.substring(0, 1).toUpperCase().charAt(0);
                mTitle.setText(name);
            }
        }
    }

    /**
     * Catches an IndexOutOfBoundsException thrown by LinearLayoutManager.onLayoutChildren, prints
     * it and ends that layout pass, so the exception does not propagate and crash the app.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        public static final int resLayout = R.layout.item_contact;
        private static final String EMPTY_TEXT = "";
        /**
         * No-op listener swapped onto the add button once the user is a friend, so a recycled or
         * already-tapped button holds no add action.
         */
        private final View.OnClickListener emptyClickListener = view1 -> {
        };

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
        @BindView(R.id.blocked_user)
        ImageView mBlockedUserImage;
        @BindView(R.id.addFriend)
        TextView mAddFriend;
        @BindView(R.id.iv_contact)
        ImageView mContact;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        static Holder createHolder(LayoutInflater inflater, ViewGroup parent) {
            return new Holder(inflater.inflate(resLayout, parent, false));
        }

        /**
         * Rebinds every view on each call. The state helpers set their view's visibility or text
         * in all branches, so a recycled holder keeps nothing from its previous user.
         */
        public void bind(IRelatedUser relatedUser, OnItemClickListener<IRelatedUser> onAddUserToFriendsClickListener) {
            bindNickname(relatedUser);
            bindContactInfo(relatedUser);
            bindImage(relatedUser.getImageUrl());
            bintFavouriteState(relatedUser.isFavorite());
            bindBlockedState(relatedUser.isBlocked());
            bindLabel(relatedUser);
            bindAddBtn(relatedUser, onAddUserToFriendsClickListener);

        }

        private void bindBlockedState(boolean blocked) {
            if (blocked) {
                mBlockedUserImage.setVisibility(View.VISIBLE);
            } else {
                mBlockedUserImage.setVisibility(View.GONE);
            }
        }

        /**
         * The first match wins, in the order celebrity, VIP celebrity, fan, VIP fan, so a user
         * flagged as both fan and VIP fan shows the fan label. Celebrity labels use the accent
         * color and fan labels the primary color. With no flag the text is cleared and the color
         * is left as it was.
         */
        private void bindLabel(IRelatedUser relatedUser) {
            Resources resources = mContactLabel.getResources();
            if (relatedUser.isCelebrityFan()) {
                mContactLabel.setText(R.string.celebrity);
                mContactLabel.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null));
            } else if (relatedUser.isCelebrityVipFan()) {
                mContactLabel.setText(R.string.vip_celebrity);
                mContactLabel.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null));
            } else if (relatedUser.isFan()) {
                mContactLabel.setText(R.string.fan);
                mContactLabel.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null));
            } else if (relatedUser.isVipFan()) {
                mContactLabel.setText(R.string.vip_fan);
                mContactLabel.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null));
            } else {
                mContactLabel.setText(null);
            }
        }

        /**
         * Without a nickname, a contact-sourced user falls back to the contact's number, then
         * email, then name, then empty text; for example, an empty number and a non-empty email
         * show the email. In that case getContact() and its three strings must be non-null,
         * because isEmpty is called on them directly.
         */
        private void bindNickname(IRelatedUser relatedUser) {
            if (relatedUser.getNickname() != null && !relatedUser.getNickname().isEmpty()) {
                mContactNickname.setText(relatedUser.getNickname());
            } else {
                if (relatedUser.isFromContacts()) {
                    String name = !relatedUser.getContact().getNumber().isEmpty() ? relatedUser.getContact().getNumber() :
                            !relatedUser.getContact().getEmail().isEmpty() ? relatedUser.getContact().getEmail()
                                    : !relatedUser.getContact().getName().isEmpty() ? relatedUser.getContact().getName() : EMPTY_TEXT;

                    mContactNickname.setText(name);
                } else {
                    mContactNickname.setText(EMPTY_TEXT);
                }
            }
        }

        private void bindContactInfo(IRelatedUser relatedUser) {
            mContact.setVisibility(relatedUser.isFromContacts() ? View.VISIBLE : View.GONE);
        }

        /**
         * Only users whose type equals "suggestion_user" get a visible button, and getUserType()
         * must be non-null. For a non-friend, a tap notifies the listener, marks the user as a
         * friend in memory, hides the button and swaps in the no-op listener, so a later rebind of
         * the same object hides the button as well.
         */
        private void bindAddBtn(IRelatedUser relatedUser, OnItemClickListener<IRelatedUser> onAddUserToFriendsClickListener) {
            boolean isFriend = relatedUser.isFriend();

            if (relatedUser.getUserType().equals("suggestion_user")) {
                Resources resources = mAddFriend.getResources();
                mAddFriend.setVisibility(View.VISIBLE);

                if (isFriend) {
                    mAddFriend.setVisibility(View.GONE);
                    mAddFriend.setOnClickListener(emptyClickListener);

                } else {
                    mAddFriend.setOnClickListener(view -> {
                        onAddUserToFriendsClickListener.onItemClicked(view, relatedUser);
                        relatedUser.setIsFriend(true);
                        mAddFriend.setVisibility(View.GONE);
                        mAddFriend.setOnClickListener(emptyClickListener);
                    });
                    mAddFriend.setText(R.string.add);
                    mAddFriend.setTextColor(ResourcesCompat.getColor(resources, R.color.text_color_dark, null));
                }
            } else {
                mAddFriend.setVisibility(View.GONE);
            }
        }

        private void bindImage(String imageUrl) {
            AvatarUtil.loadSmallAvatar(imageUrl, mContactAvatar);
        }

        private void bintFavouriteState(boolean isFavourite) {
            mFavoriteImageView.setVisibility(isFavourite ? View.VISIBLE : View.GONE);
        }

        /**
         * The listener is captured at bind time; a null listener makes taps do nothing.
         */
        private void bindClickListener(IRelatedUser user, OnItemClickListener<IRelatedUser> onItemClickListener) {
            mContactLayout.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(view, user);
                }
            });
        }

        public interface OnContactClickListener {
            void onClick(IRelatedUser relatedUser);
        }
    }

    /**
     * DiffUtil callback over two lists held by reference; neither list may change while the diff
     * runs.
     */
    public static class FriendsCallback extends DiffUtil.Callback {

        private List<IRelatedUser> newList;
        private List<IRelatedUser> oldList;

        public FriendsCallback(List<IRelatedUser> oldList, List<IRelatedUser> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // An item's identity is the parse id of its parlor id, so both ids must be non-null. A
            // user whose other fields changed still counts as the same item.
            return oldList.get(oldItemPosition).getParlorId().getParseId().equals(newList.get(newItemPosition).getParlorId().getParseId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Content equality relies on IRelatedUser.equals; a false result makes DiffUtil report
            // a change for that item.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

}
