/*
 * Hosts the multipart VOD screen. The companion start() puts a ContentDetails into a bundle nested
 * inside the launch Intent. onCreate sets the layout first, which the nav host lookup needs, then
 * reads the content back and passes it as the navigation graph's start arguments.
 */
package saas.ott.smarttv.ui.multipart_vod.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.alberia.bioscope.R
import databinding.MultipartVodBinding
import cg.BaseActivity
import saas.ott.smarttv.ui.details.model.ContentDetails

class MultipartVodActivity : BaseActivity() {

    private lateinit var binding: MultipartVodBinding
    private lateinit var contentDetails: ContentDetails

    companion object {
        @JvmStatic
        fun start(context: Context, contentDetails: ContentDetails) {
            Intent(context, MultipartVodActivity::class.java).apply {
                val bundle = Bundle()
                // These two keys must match the ones read back in navigateToContentGraph.
                bundle.putSerializable("KEY_CONTENT_DETAILS", contentDetails)
                putExtra("KEY_BUNDLE", bundle)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = MultipartVodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigateToContentGraph()
    }

    private fun navigateToContentGraph() {
        try {

            val bundle = intent.getBundleExtra("KEY_BUNDLE")
            // If the extra is missing, casting null to a non-null ContentDetails throws. The catch
            // below logs it, so no graph is set and the host stays empty.
            val contentDetails = bundle?.getSerializable(
                "KEY_CONTENT_DETAILS"
            ) as ContentDetails

            this.contentDetails = contentDetails

            val navOptions = Bundle()
            // The graph's start destination receives the content under the "content" key.
            navOptions.putSerializable("content", this.contentDetails)

            Navigation.findNavController(this, R.id.navHostFragmentContent)
                .setGraph(R.xml.multipart_vod_graph, navOptions)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
