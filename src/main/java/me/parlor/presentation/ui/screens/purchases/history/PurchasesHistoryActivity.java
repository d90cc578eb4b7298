/*
 * Screen that shows the user's purchase history in a RecyclerView. The activity wires a
 * PurchasesHistoryPresenter through its DI component. It starts loading in onCreate, and the
 * presenter pushes each PurchaseHistoryModel back through setData. setData adds each model to the
 * adapter one at a time, so the list grows or updates entry by entry. Errors are turned into text
 * by the view delegate.
 */
package me.parlor.presentation.ui.screens.purchases.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.di.component.purcheses.PurchasesHistoryComponent;
import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;
import me.parlor.presentation.ui.base.activity.BaseBatchDiLceMvpActivity;
import me.parlor.presentation.ui.screens.purchases.adapter.PurchasesHistoryAdapter;

public class PurchasesHistoryActivity extends BaseBatchDiLceMvpActivity<PurchasesHistoryComponent, RecyclerView,
        PurchaseHistoryModel, PurchasesHistoryView, PurchasesHistoryPresenter> implements PurchasesHistoryView {

    @BindView(R.id.my_toolbar)
    protected Toolbar toolbar;

    private PurchasesHistoryAdapter adapter;

    /**
     * Builds the Intent that opens this screen. It carries no extras.
     */
    public static Intent create(Context context) {
        return new Intent(context, PurchasesHistoryActivity.class);
    }

    @Override
    public PurchasesHistoryComponent createComponent() {
        // The component is a child of the app's Firebase component, so the presenter's
        // dependencies come from there.
        return ParlorApp.get().getFireBaseComponent().plusPurchasesHistoryComponent();
    }

    @Override
    public void injectMembers(PurchasesHistoryComponent component) {
        component.injectMembers(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases_history);
        // Binding must come after setContentView so the toolbar view exists, and before
        // setSupportActionBar uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Navigation only closes the screen; it does not navigate up to a parent.
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        contentView.setHasFixedSize(true);
        // The adapter must exist before loadData, since setData may add to it as soon as results
        // arrive.
        adapter = new PurchasesHistoryAdapter(this);
        contentView.setAdapter(adapter);

        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return getViewDelegate().getErrorMessage(e);
    }

    @Override
    public void setData(PurchaseHistoryModel purchaseHistoryModel) {
        // Merges one model at a time: the adapter updates a matching entry or adds it on top.
        adapter.addValue(purchaseHistoryModel);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadPurchasesHistory(pullToRefresh);
    }
}
