/*
 * Call history screen contract through which the presenter pushes loaded call records or a load
 * error message.
 */
package me.parlor.presentation.ui.screens.history.call;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.domain.components.history.ICallHistoryRecord;

public interface CallHistoryView extends BaseMvpView {
  void updateList(List<ICallHistoryRecord> list);

  void showLoadHistoryError(String errorText);
}
