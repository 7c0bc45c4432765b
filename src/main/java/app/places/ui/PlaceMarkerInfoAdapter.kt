package app.places.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.category.CategoryWithAddresses
import app.databinding2.ImageTextBinding
import v1.c_2
import x1.d_2

class PlaceMarkerInfoAdapter(context: Context) : c_2.a_2 {
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context))

    override fun a(marker: d_2): View? = null

    override fun b(marker: d_2): View = marker
        .b().let {
            it as CategoryWithAddresses
        }.run {
            address
        }.run {
            binding.secondText.run {
                text = name
            }
            binding.firstText.run {
                text = postalAddress
            }
            binding.thirdText.run {
                text = phone
            }
            binding.root
        }
}
