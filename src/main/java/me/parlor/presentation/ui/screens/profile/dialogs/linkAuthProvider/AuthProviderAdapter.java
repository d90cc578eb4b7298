/*
 * Shows one row per sign-in provider in a RecyclerView, each with an icon and a text that reads
 * either a link prompt or the linked account's name. The list is fixed at two providers in the
 * constructor, and updateAuthState marks rows as linked from a list of Firebase UserInfo entries
 * and redraws every row. Each row stores its position as the tag of its text view, and the shared
 * click and long-press listeners read that tag to find the item they pass to the OnItemAction
 * callback.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;
import java.util.List;

import me.parlor.R;

public class AuthProviderAdapter extends RecyclerView.Adapter<AuthProviderAdapter.AuthHolder> {
    Context context;
    private LayoutInflater inflater;
    private List<AuthItem> items;

    public AuthProviderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<>();
        // These ids are matched exactly against UserInfo.getProviderId in updateAuthState and
        // against the cases in getImageRes, and list order sets row order.
        items.add(new AuthItem("twitter.com", false));
        items.add(new AuthItem("google.com", false));
    }

    OnItemAction onItemAction;
    private final OnClickListener toogleLink = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemAction == null) return;
            // Casts the tag set in AuthHolder.bind back to a position index. Clicks are ignored
            // while no OnItemAction is set.
            onItemAction.onItemClick(items.get((int) v.getTag()));
        }
    };
    private final OnLongClickListener longClick = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemAction == null) return false;
            onItemAction.onItemLongPress(items.get((int) v.getTag()));
            // Returning false reports the long press as unhandled, so the framework may still
            // deliver a click to toogleLink when the touch ends.
            return false;
        }
    };

    @NonNull
    @Override
    public AuthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(AuthHolder.res, parent, false);
        return new AuthHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateAuthState(List<UserInfo> userInfos) {
        // every provider starts unlinked; the loop below marks the linked ones
        items.forEach(t -> t.isAuth = false);
        // For each UserInfo, the rows whose provider id equals getProviderId are collected, and an
        // id not in the list changes nothing. For example, a "google.com" entry with an empty
        // display name marks the second row linked and shows its phone number instead.
        userInfos.forEach(i -> {
            List<AuthItem> items = new ArrayList<>();
            this.items.forEach(t -> {
                if (t.authType.equals(i.getProviderId())) items.add(t);
            });
            for (AuthItem item : items) {
                if (TextUtils.isEmpty(i.getDisplayName())) {
                    item.authName = i.getPhoneNumber();
                } else {
                    item.authName = i.getDisplayName();
                }
                item.isAuth = true;
            }
        });
        notifyDataSetChanged();
    }

    class AuthItem {
        final String authType;
        String authName;
        boolean isAuth;

        public AuthItem(String authType, boolean isAuth) {
            this.authType = authType;
            this.isAuth = isAuth;
        }

        @Override
        public boolean equals(Object obj) {
            return authType.equals(obj);
        }
    }

    class AuthHolder extends RecyclerView.ViewHolder {
        static final int res = R.layout.item_auth_provder_holder;
        @BindView(R.id.ic_linked)
        protected ImageView ic;
        @BindView(R.id.link_sate)
        protected TextView linkState;

        public AuthHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached once per holder, and the tag rather than the holder
            // identifies the item, so recycled holders keep working without new listeners.
            linkState.setOnClickListener(toogleLink);
            linkState.setOnLongClickListener(longClick);
        }

        public void bind(int position) {
            AuthItem authItem = items.get(position);
            ic.setImageResource(getImageRes(authItem.authType));
            // The tag is refreshed on every bind because a recycled holder may now show a
            // different position.
            linkState.setTag(position);
            if (authItem.isAuth) {
                // The activated state lets state-list resources style linked rows apart from
                // unlinked ones.
                linkState.setActivated(true);
                linkState.setText(authItem.authName);
            } else {
                linkState.setActivated(false);
                linkState.setText(R.string.link);
            }
        }
    }

    private int getImageRes(String type) {
        switch (type) {
            case "google.com":
                return R.drawable.ic_googleplus_svg;
            case "twitter.com":
                return R.drawable.ic_twitter;
            default:
                // Any provider id other than the two listed gets this third icon.
                return R.drawable.ic_facebook_svg;

        }
    }


    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    public void setOnItemAction(OnItemAction onItemAction) {
        this.onItemAction = onItemAction;
    }

    public interface OnItemAction {
        void onItemClick(AuthItem item);

        void onItemLongPress(AuthItem item);
    }
}
