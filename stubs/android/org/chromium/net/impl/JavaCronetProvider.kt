// Stand-in for Cronet's fallback provider (org.chromium.net:cronet-fallback is not served here, and
// the served play-services-cronet provider is disabled without Google Play services). Without an
// enabled provider CronetEngine.Builder(context).build() throws, so PlayerUtil could not build its
// data source. This plain stand-in, found by CronetEngine.Builder under the fallback's class name,
// builds an engine that refuses every request: a network stack can't be had here, and Robolectric
// decodes no media, so playback ends in the player's own error path.
package org.chromium.net.impl

import android.content.Context
import org.chromium.net.ApiVersion
import org.chromium.net.BidirectionalStream
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.ExperimentalBidirectionalStream
import org.chromium.net.ExperimentalCronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.ICronetEngineBuilder
import org.chromium.net.UrlRequest
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandlerFactory
import java.util.Date
import java.util.concurrent.Executor

/** The provider that CronetEngine.Builder picks when no other one is enabled. */
class JavaCronetProvider(context: Context) : CronetProvider(context) {

    override fun createBuilder(): CronetEngine.Builder = ExperimentalCronetEngine.Builder(EngineBuilder())

    override fun getName(): String = PROVIDER_NAME_FALLBACK

    override fun getVersion(): String = ApiVersion.getCronetVersion()

    override fun isEnabled() = true

    private class EngineBuilder : ICronetEngineBuilder() {
        private var userAgent = "Cronet stand-in"

        override fun addPublicKeyPins(hostName: String?, pinsSha256: MutableSet<ByteArray>?, includeSubdomains: Boolean, expirationDate: Date?) = this
        override fun addQuicHint(host: String?, port: Int, alternatePort: Int) = this
        override fun enableHttp2(value: Boolean) = this
        override fun enableHttpCache(cacheMode: Int, maxSize: Long) = this
        override fun enablePublicKeyPinningBypassForLocalTrustAnchors(value: Boolean) = this
        override fun enableQuic(value: Boolean) = this
        override fun enableSdch(value: Boolean) = this
        override fun setExperimentalOptions(options: String?) = this
        override fun setLibraryLoader(loader: CronetEngine.Builder.LibraryLoader?) = this
        override fun setStoragePath(value: String?) = this
        override fun setUserAgent(userAgent: String) = apply { this.userAgent = userAgent }
        override fun getDefaultUserAgent() = userAgent
        override fun build(): ExperimentalCronetEngine = Engine()
    }

    private class Engine : ExperimentalCronetEngine() {
        override fun getVersionString() = "Cronet stand-in/" + ApiVersion.getCronetVersion()
        override fun shutdown() {}
        override fun startNetLogToFile(fileName: String?, logAll: Boolean) {}
        override fun stopNetLog() {}
        override fun getGlobalMetricsDeltas() = ByteArray(0)
        override fun openConnection(url: URL): URLConnection = refuse()
        override fun createURLStreamHandlerFactory(): URLStreamHandlerFactory = refuse()

        override fun newUrlRequestBuilder(url: String, callback: UrlRequest.Callback, executor: Executor): ExperimentalUrlRequest.Builder =
            refuse()

        override fun newBidirectionalStreamBuilder(url: String, callback: BidirectionalStream.Callback, executor: Executor): ExperimentalBidirectionalStream.Builder =
            refuse()

        private fun refuse(): Nothing = throw UnsupportedOperationException("Cronet stand-in: no network stack here")
    }
}
