/*
 * Shows the premium screen: it records the view along with whether the screen was opened from the
 * crown, lists the fixed benefit rows, and lists the purchasable offers. Offers arrive from the
 * view model's flow and go into the adapter. They then decide which offer is preselected and
 * whether the buy button is enabled. Tapping an offer, or the adapter's update callback, relabels
 * the button with that offer's price. The button buys the adapter's first selected item. Injection
 * must run before the view model is first used, because its factory is lateinit.
 */
package me.parlor.presentation.ui.screens.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.button.MaterialButton
import com.quameza.diffease.base.ListObserver
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.ActivityPremiumBinding
import me.parlor.databinding.ItemPremiumDetailsBinding
import me.parlor.presentation.ui.base.activity.BaseFragmentActivity
import me.parlor.repositoriy.purchase.PurchaseModel
import me.parlor.util.extentions.subscribeOnCreate
import javax.inject.Inject

class PremiumActivity : BaseFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate reads viewModelFactory only on first access, so that access must come after
     * inject().
     */
    private val viewModel: PremiumViewModel by viewModels { viewModelFactory }
    private val viewBinding: ActivityPremiumBinding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    private val offersAdapter by lazy {
        PremiumOfferAdapter(object : ListObserver<PurchaseModel>() {
            override fun onItemClicked(item: PurchaseModel) {
                super.onItemClicked(item)
                updatePurchaseButton(item)
            }
        }, updateCallback = ::updatePurchaseButton)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before trackViewed below, otherwise reading the lateinit factory throws.
        ParlorApp.get().getAppComponent().plusApp().inject(this)

        // Defaults to false when the extra is absent, for example when the activity is not started
        // through startIntent.
        val fromCrown = intent.getBooleanExtra(KEY_FROM_CROWN, false)
        viewModel.trackViewed(fromCrown)

        setContentView(viewBinding.root)
        // Rows are appended to the details container in the order of PremiumDetails.values.
        PremiumDetails.values.forEach(::addDetails)
        initUI(viewBinding)
        initSubscribers()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initUI(binding: ActivityPremiumBinding) {
        binding.purchases.adapter = offersAdapter
        val decorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        binding.purchases.addItemDecoration(decorator)

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        binding.restorePurchases.setOnClickListener {
            viewModel.restorePurchases()
            Toast.makeText(this, getString(R.string.we_restore_premium), Toast.LENGTH_SHORT).show()
        }

        binding.btnPremium.setOnClickListener {
            // With an empty selection, first() throws and runCatching absorbs it, so nothing is
            // bought. An exception thrown by purchase is also caught, by mapCatching.
            runCatching { offersAdapter.selection.first() }
                .mapCatching { item -> viewModel.purchase(this, item.productId) }
        }
    }

    private fun addDetails(premiumDetails: PremiumDetails) = with(viewBinding.details) {
        val detailsBinding = ItemPremiumDetailsBinding.inflate(layoutInflater, this, false)

        // A null icon or title hides that view instead of leaving it blank, as for TermsDetails.
        premiumDetails.icon.let { icon ->
            detailsBinding.icon.isVisible = icon != null
            icon?.let(detailsBinding.icon::setImageResource)
        }

        premiumDetails.title.let { title ->
            detailsBinding.title.isVisible = title != null
            title?.let(detailsBinding.title::setText)
        }

        detailsBinding.subTitle.setText(premiumDetails.description)

        // Inflated without attaching, then added here so every row ends up in the details
        // container.
        addView(detailsBinding.root)
    }

    private fun initSubscribers() {
        subscribePurchase()
    }

    private fun subscribePurchase() = subscribeOnCreate {
        viewModel.offers.collect { items ->
            offersAdapter.update(items, true)
            processOffers(items)
        }
    }

    private fun processOffers(offers: List<PurchaseModel>) {
        // Enabled for any non-empty list; it can still be disabled below when no offer is enabled.
        viewBinding.btnPremium.setPurchaseEnableState(offers.isNotEmpty())

        if (offers.isNotEmpty()) {
            // If some offer is current, the first enabled offer is selected; otherwise the very
            // first offer is selected whatever its isEnable. Example: [A enabled, B current]
            // selects A; [C disabled, D enabled] with no current offer selects C.
            val currentPurchase = offers.firstOrNull { it.isCurrent }
            val selectedPurchase = offers.firstOrNull { it.isEnable }

            // Nothing can be bought: drop the selection and disable the button
            if (selectedPurchase == null) {
                offersAdapter.clearSelection()
                updatePurchaseButton(null)
                return
            }

            offersAdapter.selectItem(if (currentPurchase != null) selectedPurchase else offers.first())
        }

        // The error view shows only when the list is empty.
        viewBinding.purchasesError.isVisible = offers.isEmpty()
    }

    private fun updatePurchaseButton(item: PurchaseModel?) {
        val button = viewBinding.btnPremium

        // A null item disables and dims the button but leaves its previous text.
        button.setPurchaseEnableState(item != null)

        item?.let {
            button.text = getString(R.string.premium_subscribe_for, it.price)
        }
    }

    private fun MaterialButton.setPurchaseEnableState(isEnable: Boolean) {
        setEnabled(isEnable)
        // A disabled button is drawn at half opacity.
        setAlpha(if (isEnable) 1f else 0.5f)
    }

    companion object {
        private const val KEY_FROM_CROWN = "fromCrown"

        /**
         * Builds the intent that carries the fromCrown flag read in onCreate.
         */
        fun startIntent(context: Context, fromCrown: Boolean) =
            Intent(context, PremiumActivity::class.java).apply {
                putExtra(KEY_FROM_CROWN, fromCrown)
            }
    }
}
