/*
 * Gathers app-wide helpers in one singleton: reading a token and its expiry out of a DRM URL,
 * building a PKCE verifier and challenge pair, recoloring drawables and text cursors, collecting
 * device and app version data into a provisioning body, and opening the store, a browser or a
 * styled snackbar. Many helpers read LanvaLioApplication.context instead of taking a context, so
 * that context must be ready before they run. State shared between calls lives in two fields:
 * codeVerifier, written by generateCodeChallenge, and currentSnackbar, written by
 * generateThemedSnackbar. Failures in version lookups, browser launch and snackbar building are
 * caught and turned into defaults, toasts or printed stack traces.
 */
package com.lanvalio.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.auth0.android.jwt.JWT
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.api.AutoProvisionBody
import com.lanvalio.internal.managers.RoomManager
import java.lang.reflect.Field
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale

object CommonUtilities {

    /**
     * Holds the verifier from the latest generateCodeChallenge call and stays empty until the
     * first call. Read it after requesting the challenge, because each later call replaces it.
     */
    var codeVerifier: String = ""

    /**
     * Returns everything after the first "=" in the URL, so "a?token=abc" gives "abc". If there is
     * no "=", indexOf gives -1 and the whole string comes back. A null URL gives null.
     */
    fun getDrmToken(drmTokenUrl: String?): String? {
        return drmTokenUrl?.let {
            return drmTokenUrl.substring(drmTokenUrl.indexOf("=") + 1)
        }
    }

    private fun getJwtToken(token: String): JWT {
        return JWT(token)
    }

    /**
     * Cuts the token out the same way getDrmToken does, decodes it as a JWT and returns its "exp"
     * claim as a Long. JWT parsing throws if the cut text is not a well-formed token.
     */
    fun getTokenExpiry(drmTokenUrl: String?): Long? {
        return drmTokenUrl?.let {
            val token = drmTokenUrl.substring(drmTokenUrl.indexOf("=") + 1)
            val decodedJwt = getJwtToken(token)
            decodedJwt.getClaim("exp").asLong()
        }
    }

    /**
     * Reads a string resource in English whatever the current locale is. It switches the shared
     * configuration's locale to English, builds a separate Resources object from it, then puts the
     * saved locale back and reapplies the configuration.
     */
    @Suppress("DEPRECATION")
    fun getResStringLanguage(id: Int): String {
        val resources: Resources = LanvaLioApplication.context.resources
        val config: Configuration = resources.configuration
        val currentLocale = config.locale

        config.locale = Locale.ENGLISH
        val dm = DisplayMetrics()
        val res: Resources = Resources(LanvaLioApplication.context.assets, dm, config)
        val ret = res.getString(id)

        config.locale = currentLocale
        resources.updateConfiguration(config, null)
        return ret
    }

    /**
     * Empties Glide's in-memory cache, which Glide requires on the main thread, then asks the JVM
     * for a collection. The gc calls are only requests and may do nothing.
     */
    fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
        System.gc()
        Runtime.getRuntime().gc()
    }

    // Utility function to generate code verifier
    private fun generateCodeVerifier(): String {
        // Draws 32 random bytes from SecureRandom. Once base64url-encoded without padding they
        // become a 43-character verifier, because 32 × 8 bits / 6 bits per character rounds up to
        // 43.
        val secureRandom = SecureRandom()
        val codeVerifierBytes = ByteArray(32) // 32 bytes for a 256-bit code verifier
        secureRandom.nextBytes(codeVerifierBytes)
        return base64URLEncode(codeVerifierBytes)
    }

    // Utility function to encode bytes in base64url format
    private fun base64URLEncode(bytes: ByteArray): String {
        // The URL_SAFE and NO_PADDING flags already give '-' and '_' and leave out '='. The
        // replace calls after it leave the string unchanged.
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        return base64.replace('+', '-').replace('/', '_').replace("=", "")
    }

    /**
     * Hashes the string's bytes in the platform default charset. For the base64url verifier this
     * is plain ASCII either way. The checked exception is rethrown unchecked because every Android
     * runtime ships SHA-256.
     */
    private fun sha256(input: String): ByteArray {
        try {
            val md = MessageDigest.getInstance("SHA-256")
            val bytes = input.toByteArray()
            return md.digest(bytes)
        } catch (ex: NoSuchAlgorithmException) {
            throw RuntimeException("SHA-256 algorithm not found", ex)
        }
    }

    /**
     * Creates a new verifier, stores it in codeVerifier and returns the base64url SHA-256 of it.
     * The 32-byte digest also encodes to 43 characters. The caller sends this challenge first and
     * the stored verifier later.
     */
    fun generateCodeChallenge(): String {
        codeVerifier = generateCodeVerifier()
        val codeBytes = sha256(codeVerifier)
        return base64URLEncode(codeBytes)
    }

    /**
     * VERTICAL and TOP_BLOCK types get null, meaning no count limit is passed on. Every other
     * type, including unknown strings, is capped at 10.
     */
    fun getCarouselCountLimit(type: String): Int? {
        return when(type) {
            ItemModelType.VERTICAL.value, ItemModelType.TOP_BLOCK.value -> null
            else -> 10
        }
    }

    /**
     * Rasterizes a drawable at its intrinsic size. That size must be positive, because
     * Bitmap.createBitmap rejects zero or negative dimensions.
     */
    private fun getBitmapFromVectorDrawable(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Fills the drawable's opaque shape with a linear gradient and returns a new BitmapDrawable.
     * The input must be a VectorDrawable or a BitmapDrawable, since any other type fails the cast
     * below.
     */
    fun getTintedDrawable(
        drawable: Drawable,
        startColor: Int = getColor(R.color.gradient_orange_start),
        endColor: Int = getColor(R.color.gradient_orange_end),
        angle: Int = 0
    ): Drawable {

        val bitmap: Bitmap? = when (drawable) {
            is VectorDrawable -> getBitmapFromVectorDrawable(drawable)
            else -> {
                (drawable as BitmapDrawable).bitmap
            }
        }

        // A BitmapDrawable without a bitmap leaves both sizes at 0.
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0

        val gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(gradientBitmap)

        // Draw the original drawable.
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        // The gradient coordinates are fixed pixel values from 0 to 100 and are not scaled to the
        // bitmap. With CLAMP tiling, on a 200 px wide bitmap at angle 0 the colors blend over x
        // 0..100 and every pixel past x=100 takes endColor.
        var startX = 0f
        var startY = 50f
        var endX = 100f
        var endY = 50f
        when (angle) {
            // At 90 the gradient runs bottom to top, at 45 from bottom-left to top-right, and at
            // 135 from bottom-right to top-left. Any other angle falls back to left to right along
            // y=50.
            90 -> {
                startX = 50f
                startY = 100f
                endX = 50f
                endY = 0f
            }

            45 -> {
                startX = 0f
                startY = 100f
                endX = 100f
                endY = 0f
            }

            135 -> {
                startX = 100f
                startY = 100f
                endX = 0f
                endY = 0f
            }

            else -> {
                startX = 0f
                startY = 50f
                endX = 100f
                endY = 50f
            }
        }

        val gradient = LinearGradient(
            startX, startY, endX, endY,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        val gradientPaint = Paint().apply {
            shader = gradient
            // SRC_IN keeps the gradient only where the original bitmap already has alpha. The
            // icon's shape therefore masks the color and transparent areas stay transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), gradientPaint)

        return BitmapDrawable(LanvaLioApplication.context.resources, gradientBitmap)
    }

    /**
     * Tries the market: scheme first and falls back to the Play web page when no app handles it.
     * NEW_TASK lets a non-Activity context start either intent. The fallback launch is not
     * guarded, so it can still throw if nothing handles web URLs.
     */
    fun browseAppInStore(context: Context) {
        val intent =
            Intent(Intent.ACTION_VIEW, "market://details?id=com.digiceltv".toUri())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val play: Intent =
                Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.digiceltv".toUri())
            play.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(play)
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID. The provisioning body uses it as both clientId and
     * deviceId.
     */
    fun getDeviceID(): String {
        return Settings.Secure.getString(
            LanvaLioApplication.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Produces "Android" followed by a space and Build.VERSION.RELEASE.
     */
    fun getOsVersion(): String {
        return String.format("%s %s", getPlatform(), Build.VERSION.RELEASE)
    }

    /**
     * Joins manufacturer and model with " | ". The provisioning body uses this for both
     * deviceModel and deviceName.
     */
    private fun getModel(): String {
        return "${Build.MANUFACTURER} | ${Build.MODEL}"
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    private fun getPlatform(): String {
        return "Android"
    }

    /**
     * A missing versionName and any caught lookup failure both give an empty string. Failures are
     * logged through fastLog.
     */
    fun getVersion(): String {
        try {
            return LanvaLioApplication.context.packageManager.getPackageInfo(
                LanvaLioApplication.context.packageName, 0
            ).versionName ?: ""
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            fastLog("CommonUtilities fastLog calling getVersion " + e.message)
        } catch (e: RuntimeException) {
            fastLog("CommonUtilities fastLog calling getVersion " + e.message)
        }
        return ""
    }

    /**
     * On P and later, longVersionCode is narrowed to Int, which keeps only its low 32 bits. Older
     * releases use the deprecated int field. Lookup failures are logged and give 0.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int {
        try {
            val pInfo =
                LanvaLioApplication.context.packageManager.getPackageInfo(
                    LanvaLioApplication.context.packageName,
                    0
                )
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            fastLog("CommonUtilities fastLog calling getVersion " + e.message)
        } catch (e: RuntimeException) {
            fastLog("CommonUtilities fastLog calling getVersion " + e.message)
        }
        return 0
    }

    fun updateSelectedTheme(theme: String?) {
        // Falls back to theme 1 when the value is missing or not a number
        val themeId = try {
            // For example, "3" selects theme 3, while "abc" or null select theme 1.
            theme?.toInt() ?: 1
        } catch (ex: Exception) {
            1
        }
        // The repository write runs on a new bare thread so the caller is not blocked. Nothing
        // waits for it, so the selection may not be stored yet when this method returns.
        Thread {
            RoomManager.themesRepository.selectTheme(themeId)
        }.start()
    }

    /**
     * Returns an empty string instead of throwing if the application context cannot be read.
     */
    fun getPackageName(): String {
        return try {
            LanvaLioApplication.context.packageName
        } catch (ex: Exception) {
            fastLog("getPackageName fastLog getting package name " + ex.message)
            ""
        }
    }

    fun getAppVersion(): String {
        return getVersion()
    }

    /**
     * Builds the auto-provision request from the device helpers above, so ids, model and OS fields
     * appear twice under different keys. shouldCreateIfNotExists is always true.
     */
    fun getDeviceProvisionBody(): AutoProvisionBody {
        return AutoProvisionBody(
            clientId = getDeviceID(),
            deviceType = getDeviceType(),
            deviceId = getDeviceID(),
            deviceModel = getModel(),
            deviceOsVersion = getOsVersion(),
            deviceAppVersion = getAppVersion(),
            deviceName = getModel(),
            deviceManufacturer = getManufacturer(),
            osName = getPlatform(),
            deviceOs = getOsVersion(),
            shouldCreateIfNotExists = true
        )
    }

    /**
     * Returns "MOBILE" for a logged-in user and "PUBLIC_MOBILE" otherwise.
     */
    fun getUserDeviceType() = if(FlowUtilities.isUserLoggedIn()) "MOBILE" else "PUBLIC_MOBILE"

    /**
     * Converts sp to pixels with the given context's display metrics, or the system's when the
     * context is null. For example, 2 sp at a text scale factor of 3 gives 6 px.
     */
    fun Number.spToPx(context: Context? = null): Float {
        val res = context?.resources ?: Resources.getSystem()
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(), res.displayMetrics
        )
    }

    fun setCursorDrawableColor(editText: TextView, @ColorInt color: Int) {
        // On Q and later the public textCursorDrawable setter is used. A two-stop gradient of the
        // same color gives a solid bar 2 sp wide and as tall as the text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use GradientDrawable to simulate a cursor drawable with a specific color
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(color, color)
            ).apply {
                val cursorWidth = 2.spToPx(editText.context).toInt()
                val cursorHeight = editText.textSize.toInt()

                setSize(cursorWidth, cursorHeight)
            }

            editText.textCursorDrawable = gradientDrawable
        } else {
            // Use reflection to access and modify the cursor drawable
            val editorField: Field? = try {
                TextView::class.java.getDeclaredField("mEditor").apply {
                    isAccessible = true
                }
            } catch (t: Throwable) {
                null
            }

            try {
                val editor = editorField?.get(editText) ?: editText

                val editorType = if (editorField == null) TextView::class.java else editor.javaClass

                // The cursor resource id is always read from the TextView, then tinted through
                // tintDrawable.
                val cursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                    isAccessible = true
                }.getInt(editText)

                val drawable =
                    ContextCompat.getDrawable(editText.context, cursorDrawableRes)?.let { drawable ->
                        CommonUtilities.tintDrawable(drawable, color)
                    }

                if (drawable != null) {
                    // P stores a single drawable in mDrawableForCursor, while older releases keep
                    // a two-element mCursorDrawable array. Any reflection failure is printed and
                    // leaves the cursor unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val drawableForCursorField =
                            editorType.getDeclaredField("mDrawableForCursor").apply { isAccessible = true }
                        drawableForCursorField.set(editor, drawable)
                    } else {
                        val drawableForCursorField =
                            editorType.getDeclaredField("mCursorDrawable").apply { isAccessible = true }
                        drawableForCursorField.set(editor, arrayOf(drawable, drawable))
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Vector drawables are tinted in place and returned as they are. Other drawables are wrapped
     * so DrawableCompat can apply the tint on every API level, and the inner drawable is returned.
     */
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
        return if (drawable is VectorDrawableCompat) {
            drawable.setTintList(ColorStateList.valueOf(color))
            drawable
        } else if (drawable is VectorDrawable) {
            drawable.setTintList(ColorStateList.valueOf(color))
            drawable
        } else {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, color)
            DrawableCompat.unwrap(wrappedDrawable)
        }
    }

    @Suppress("DEPRECATION")
    fun loadHtmlText(text: String): Spanned {
        // From N on, compact mode separates block elements with single line breaks. Older releases
        // fall back to the legacy one-argument parser.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
    }

    /**
     * An empty URL does nothing. Otherwise the browser starts only when the resolved handler
     * activity is exported. A null activity, a missing or unexported handler, or any exception
     * shows the same "no web browser" toast.
     */
    fun openBrowser(activity: Activity?, url: String) {
        if (url.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = url.toUri()
                activity?.let { act ->
                    val info = intent.resolveActivityInfo(act.packageManager, PackageManager.MATCH_ALL)
                    if (info?.exported == true) {
                        ContextCompat.startActivity(act, intent, null)
                    } else {
                        Toast.makeText(
                            LanvaLioApplication.context,
                            getString(
                                R.string.no_web_browser,
                                LanvaLioApplication.context
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } ?: kotlin.run {
                    Toast.makeText(
                        LanvaLioApplication.context,
                        getString(
                            R.string.no_web_browser,
                            LanvaLioApplication.context
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    LanvaLioApplication.context,
                    getString(
                        R.string.no_web_browser,
                        LanvaLioApplication.context
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A value of 1 means auto-rotate is on. A missing setting defaults to 0 and gives false.
     */
    fun isAutoRotationEnabled(context: Context): Boolean {
        val resolver = context.contentResolver
        return Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    /**
     * The snackbar showing now, so that one shown with disableSnackbarQueue replaces it at once
     * instead of waiting its turn.
     */
    private var currentSnackbar: Snackbar? = null

    /**
     * Restyles a Material snackbar: no padding, transparent background, custom text font, size,
     * color and two-line limit, and an inflated background layout with an arrow icon. The default
     * selectedColor -0x1 is 0xFFFFFFFF, opaque white.
     */
    @Suppress("SameParameterValue")
    fun generateThemedSnackbar(
        parentContext: Context,
        parent: View,
        message: String,
        @ColorInt selectedColor: Int = -0x1,
        hasAction: Boolean = true,
        isLong: Boolean = true,
        disableSnackbarQueue: Boolean = false,
        callback: (Unit) -> Unit
    ) {
        try {
            // Dismisses only when the queue is disabled, so the new snackbar shows at once. Every
            // call records its snackbar here, so a later call with the flag can replace it.
            if (disableSnackbarQueue) currentSnackbar?.dismiss()
            val snackbar = Snackbar.make(parent, message, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
            currentSnackbar = snackbar
            val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
            snackBarLayout.setPadding(0, 0, 0, 0)

            snackBarLayout.fitsSystemWindows = true

            val tv = snackBarLayout.findViewById<TextView>(R.id.snackbar_text)
            tv.setTextColor(selectedColor)
            tv.setTypeface(ResourcesCompat.getFont(parentContext, R.font.circularstd_black_medium), Typeface.NORMAL)
            tv.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f
            )
            tv.maxLines = 2

            // Inflated without a parent, so the layout's root params are ignored until addView
            // attaches it.
            val viewSnackBar = LayoutInflater.from(parentContext).inflate(R.layout.snackbar_bg, null)

            // The arrow gets the message color, and tapping it is the only way to reach the
            // callback. When hasAction is false it is hidden but its listener stays set.
            viewSnackBar.findViewById<ImageView>(R.id.ivArrow).apply {
                if (hasAction)
                    show(this)
                else
                    hide(this)

                setColorFilter(selectedColor)

                setOnClickListener {
                    callback(Unit)
                }
            }

            // Inserting at index 0 draws the custom background beneath the snackbar's own text
            // view.
            snackBarLayout.addView(viewSnackBar, 0)
            snackBarLayout.setBackgroundColor(Color.TRANSPARENT)

            // Widening the existing layout params before show stretches the snackbar across its
            // parent. Any failure while building it is printed, and no snackbar is shown.
            val layoutParams = snackbar.view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            snackbar.show()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

}
