/*
 * Contract the FavoritePresenter drives: progress callbacks come from ProgressView, and each load
 * ends with either the sorted related-user list or an error message.
 */
package me.parlor.presentation.ui.screens.favorite;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.widget.progress.ProgressView;

@Deprecated
public interface FavoriteView extends MvpView, ProgressView {

    void showRelationUserList(List<IRelatedUser> relationUsersList);

    void showLoadingListError(String errorMessage);
}
