/*
 * Drives the store screen: it loads the user's point and VIP credit balances, lists purchasable
 * products with their store prices, and records purchases. A billing processor is created when a
 * view attaches and released when it detaches. Its initialization callback fetches store details
 * for every credit and point product id and hands them, in id order, to the view. After the store
 * reports a purchase, the price text from those cached details is sent to the purchase manager
 * and, on success, the purchase is consumed.
 */
package me.parlor.presentation.ui.screens.purchases.store;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.jenshen.compat.base.presenter.MvpRxPresenter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.data.entity.PurchaseProduct;
import me.parlor.domain.data.errors.NoInternetException;
import me.parlor.util.reactive.RxUtil;

public class PurchasesPresenter extends MvpRxPresenter<PurchasesView>
        implements BillingProcessor.IBillingHandler{
  private final static String TAG = PurchasesPresenter.class.getSimpleName();

  private final IPurchaseManager purchaseInteractor;
  /**
   * Set in attachView and released in detachView, so the billing methods below expect to run while
   * a view is attached.
   */
  private BillingProcessor billingProcessor;

  @Inject
  PurchasesPresenter(IPurchaseManager purchaseInteractor) {
    this.purchaseInteractor = purchaseInteractor;
  }

  @Override
  public void attachView(PurchasesView view) {
    super.attachView(view);
    // Passing this as the handler routes the processor's initialization, purchase and error
    // callbacks back to this presenter.
    billingProcessor = new BillingProcessor(view.getContext(), purchaseInteractor.getLicenseKey(), this);
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    billingProcessor.release();
  }

  /**
   * The two balances load as independent streams, so one can reach the view even if the other
   * fails; each error goes to handleError separately.
   */
  public void loadPurchasesCount() {
    addDisposible(purchaseInteractor.fetchPointsCount()
            .compose(RxUtil.applySchedulersPublisher(Schedulers.io()))
            .subscribe(item -> {
              if (getView() != null) getView().onLoadedPoints(item);
            }, e -> {
              if (getView() != null) getView().handleError(e);
            }));
    addDisposible(purchaseInteractor.fetchVipCreditsCount()
            .compose(RxUtil.applySchedulersPublisher(Schedulers.io()))
            .subscribe(item -> {
              if (getView() != null) getView().onLoadedVipCredits(item);
            }, e -> {
              if (getView() != null) getView().handleError(e);
            }));
  }

  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return billingProcessor.handleActivityResult(requestCode, resultCode, data);
  }

  public List<PurchaseProduct> getAvailableProductList() {
    // Credit products come first, and point products are appended to the same list the credits
    // call returned.
    List<PurchaseProduct> purchasesProductList = purchaseInteractor.getAvailableCreditsList();
    purchasesProductList.addAll(purchaseInteractor.getAvailablePointsList());
    return purchasesProductList;
  }

  public void purchaseProduct(Activity activity, String productId) {
    billingProcessor.purchase(activity, productId);
  }

  @Override
  public void onProductPurchased(String productId, TransactionDetails details) {
    if (getView() == null) return;
    purchaseProducts(productId);
  }

  @Override
  public void onBillingError(int errorCode, Throwable error) {

  }

  @Override
  public void onBillingInitialized() {
    // Both product lists are merged, flattened into ids and queried in one store request. Example:
    // ids [a, b, c] with details returned as [c, a] end up as [a, c].
    Single.merge(Single.fromCallable(purchaseInteractor::getAvailableCreditsList),
            Single.fromCallable(purchaseInteractor::getAvailablePointsList))
            .doOnEach(notification -> Log.d(TAG, "onBillingInitialized: " + notification))
            .flatMap(Flowable::fromIterable)
            .map(PurchaseProduct::getProductId)
            .toList()
            .doOnSuccess(strings -> Log.d(TAG, "onBillingInitialized: " + strings))
            .flatMap(purchaseProductList -> {
              // The cast relies on toList building an ArrayList, the type the billing call
              // accepts.
              ArrayList<String> productIds = ((ArrayList<String>) purchaseProductList);
              List<SkuDetails> productDetailsList = billingProcessor.getPurchaseListingDetails(productIds);
              // A null listing is treated as lost connectivity, so the view receives a
              // NoInternetException through handleError.
              if (productDetailsList == null) {
                throw new NoInternetException();
              }
              // keep the store details in the same order as the product ids
              return Observable.fromIterable(productDetailsList)
                      .doOnError(throwable -> Log.i(TAG, "onBillingInitialized: "))
                      .sorted((o1, o2) -> productIds.indexOf(o1.productId) - productIds.indexOf(o2.productId))
                      .toList();
            })
            .compose(RxUtil.applySchedulersSingle(Schedulers.computation()))
            .doOnSubscribe(this::addDisposible)
            .subscribe(skuDetailsList -> {
              if (getView() != null) getView().setData(skuDetailsList);
            }, e -> {
              if (getView() != null) getView().handleError(e);
            });
  }

  @Override
  public void onPurchaseHistoryRestored() {

  }

  private void purchaseProducts(final String productId) {
    if (getView() == null) return;
    getView().showProgress();
    // The price text comes from the details the view already holds; if none match the product id,
    // toSingle fails with NoSuchElementException and the error branch runs.
    addDisposible(Observable.fromIterable(getView().getSkuDetailsList())
            .filter(skuDetails -> skuDetails.productId.equals(productId))
            .firstElement()
            .toSingle()
            .map(skuDetails -> skuDetails.priceText)
            .flatMapCompletable(priceText -> purchaseInteractor.purchaseProduct(priceText, productId))
            .compose(RxUtil.applySchedulersCompletable(Schedulers.io()))
            .doOnSubscribe(this::addDisposible)
            .subscribe(() -> {
              // The purchase is consumed only after the purchase manager completes, so a failed
              // recording leaves it unconsumed.
              billingProcessor.consumePurchase(productId);
              if (getView() != null) getView().hideProgress();
            }, e -> {
              if (getView() != null) {
                getView().hideProgress();
                getView().handleError(e);
              }
            }));
  }
}
