/*
 * Shows billing SKU details as clickable rows and adds data from a matching purchase product when
 * one exists. updateDataset replaces the SKU list and rebuilds a lookup from SKU id to product.
 * onBindViewHolder then reads both to fill the price, count, title, colour and icon, falling back
 * to SKU data or defaults when no product matched. Clicking a row passes its SkuDetails to the
 * constructor callback.
 */
package me.parlor.presentation.ui.screens.purchases.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import me.parlor.R
import me.parlor.domain.data.entity.PurchaseItem
import me.parlor.domain.data.entity.PurchaseProduct

class SkuDetailsAdapter(private val itemClick: (SkuDetails) -> Unit) : RecyclerView.Adapter<SkuDetailsAdapter.ViewHolder>() {

    private val dataset = ArrayList<SkuDetails>()
    /**
     * Keyed by SKU id and holds only SKUs that had a product with the same productId, in the order
     * of skuList.
     */
    private val products = LinkedHashMap<String, PurchaseProduct>()

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sku_details, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sku = dataset[position]
        // Null when no product matched, and then the count falls back to the description's text
        // before its first space, e.g. "500 coins" shows "500", or to the whole description if it
        // has no space.
        val purchaseItem = products[sku.sku]?.items?.first()

        // set price
        holder.itemView.findViewById<TextView>(R.id.purchase_price).text = sku.price

        // set count
        holder.itemView.findViewById<TextView>(R.id.purchase_count).text = purchaseItem?.count?.toString() ?: sku.description.substringBefore(" ", sku.description)

        // set text colors
        val textColor = if (purchaseItem?.type == PurchaseItem.Type.GIFT_POINTS) {
            // Gift-points items get white count text, and every other case, including no matched
            // product, uses colorPrimary.
            holder.itemView.findViewById<TextView>(R.id.purchase_count).resources.getColor(android.R.color.white)
        } else {
            holder.itemView.findViewById<TextView>(R.id.purchase_count).resources.getColor(R.color.colorPrimary)
        }
        holder.itemView.findViewById<TextView>(R.id.purchase_count).setTextColor(textColor)

        // set title
        holder.itemView.findViewById<TextView>(R.id.purchase_title).text = sku.title

        // set icon
        val iconId = purchaseItem?.iconId ?: R.drawable.ic_credit
        // Falls back to ic_credit when no product matched or its item has no icon.
        holder.itemView.findViewById<ImageView>(R.id.purchase_icon).setImageResource(iconId)

        holder.itemView.setOnClickListener {
            itemClick.invoke(sku)
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun updateDataset(productList: List<PurchaseProduct>, skuList: List<SkuDetails>) {
        dataset.clear()
        dataset.addAll(skuList)

        products.clear()
        // If several products share a productId, firstOrNull keeps the earliest one in
        // productList, and SKUs with no match get no entry.
        skuList.forEach { sku ->
            val product = productList.firstOrNull {
                it.productId == sku.sku
            }
            if (product != null) {
                products[sku.sku] = product
            }
        }

        // Rebinds every row because both collections were replaced wholesale.
        notifyDataSetChanged()
    }
}
