/*
 * Converts RecyclerView scrolling into a Flowable of page requests. A scroll listener emits the
 * shared PaginationInfo whenever the last visible item reaches the count loaded so far, then
 * advances that count by one page.
 */
package me.parlor.util.reactive;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxView {

  /**
   * Mutable paging state, shared across emissions. loadedCount grows by limit on each emitted
   * page: with limit 20 it goes 0, 20, 40.
   */
  public static class PaginationInfo{
    private final int limit;
    private int loadedCount;
    public static final int EMPTY_LIST_COUNT = 0;

    PaginationInfo(int limit) {
      this.limit = limit;
    }

    public void addLoadedCount(){
      loadedCount += limit;
    }

    public int getLimit() {
      return limit;
    }

    public int getLoadedCount() {
      return loadedCount;
    }
  }

  public static Flowable<PaginationInfo> getScrollObservable(
      int limit, RecyclerView recyclerView, boolean autoStart
  ) {
    // Created once per call, outside create, so every subscription to the returned Flowable shares
    // this counter.
    PaginationInfo paginationInfo = new PaginationInfo(limit);

    return Flowable.create(emitter -> {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

      if (layoutManager instanceof LinearLayoutManager) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With limit 20 after one emitted page, loadedCount is 20, so this holds once position
            // 19 is visible (19 + 1 >= 20). Without autoStart, loadedCount starts at 0 and the
            // first scroll always emits.
            if (!emitter.isCancelled() &&
                linearLayoutManager.findLastVisibleItemPosition() + 1 >= paginationInfo
                    .getLoadedCount()) {
              emitter.onNext(paginationInfo);
              // The same instance is emitted and then advanced, so a consumer that reads it later
              // on another thread may see the next page's count.
              paginationInfo.addLoadedCount();
            }
          }
        };

        recyclerView.addOnScrollListener(listener);
        emitter.setCancellable(() -> recyclerView.removeOnScrollListener(listener));
        if (autoStart) {
          emitter.onNext(paginationInfo);
          paginationInfo.addLoadedCount();
        }
      } else {
        // Thrown inside create, so it reaches the subscriber as an error instead of escaping to
        // the caller.
        throw new RuntimeException("layoutManager must be LinearLayoutManager");
      }
    }, BackpressureStrategy.DROP);
  }

}
