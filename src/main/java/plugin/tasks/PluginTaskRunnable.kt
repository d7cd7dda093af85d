/*
 * Runs one deferred operation chosen by an integer kind, using three stored objects whose roles
 * change from branch to branch. Each branch casts those objects to the types it needs, so callers
 * must pair each kind with objects of matching types, or run throws ClassCastException. Kinds 0,
 * 6, 7 and every kind outside 0–7 report to a TaskCompletionSource held in extra, so whoever waits
 * on its Task sees the outcome. The other kinds call straight into plugin, location or input code
 * and return nothing.
 */
package plugin.tasks

import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.KeyEvent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.transistorsoft.locationmanager.BootReceiver
import com.transistorsoft.locationmanager.adapter.callback.TSCallback
import com.transistorsoft.locationmanager.config.TransistorAuthorizationToken
import com.transistorsoft.locationmanager.geofence.TSGeofence
import com.transistorsoft.locationmanager.service.PolygonGeofencingService
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import ah.KeyEventHandler
import g9.FirebaseAppInfo
import h0.KeyEventData
import ig.MediaCollection
import app.reply.ReplyCallback
import app.result.PendingResult
import oh.FirebaseAppPlugin
import oh.FirebaseAppResult
import ph.FirebaseInstancePlugin
import ph.FirebaseInstanceResult
import qh.FirebaseMessagingPlugin
import java.util.Objects

// Runs one of several deferred operations, selected by kind.
class PluginTaskRunnable(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val extra: Any,
    @JvmField val kind: Int
) : Runnable {

    // Same as the primary constructor, but takes the extra value before the argument.
    constructor(
        target: Any,
        extra: Any,
        argument: Any,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(target, argument, extra, kind)

    /**
     * Dispatches on kind once per call; the branches share no state, so one instance can run again
     * with the same effect.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val payload = argument as Intent
                val completionSource = extra as TaskCompletionSource<Void?>
                val receiver = target as DialogItemHolder
                try {
                    receiver.handleIntent(payload)
                } finally {
                    completionSource.setResult(null)
                }
            }

            1 -> {
                val result = target as PendingResult
                val collection = argument as MediaCollection
                val type = extra as String
                // "image" and "video" pass one map's values through unchanged; any other type
                // merges both maps by album id.
                val mediaCollections = when (type) {
                    "image" -> collection.imageAlbums().values
                    "video" -> collection.videoAlbums().values
                    else -> {
                        val images = collection.imageAlbums()
                        val videos = collection.videoAlbums()
                        // A set union, so an id present in both maps appears only once.
                        val albums = images.keys + videos.keys
                        albums.associateWith { id ->
                            val name = images[id]?.get("name") ?: videos[id]?.get("name")
                            // An id missing from one map counts 0 there. For example, an id with
                            // image count 3 and video count 2 reports 5, and its name comes from
                            // the image entry first.
                            val imageCount = (images[id]?.get("count") ?: 0) as Int
                            val videoCount = (videos[id]?.get("count") ?: 0) as Int
                            mapOf(
                                "" to id,
                                "name" to name,
                                "count" to videoCount + imageCount
                            )
                        }.values
                    }
                }
                // Copied into a List before the reply is sent through the ReplyCallback cast.
                val mediaList = mediaCollections.toList()
                (result as ReplyCallback).reply(mediaList)
            }

            // The Context comes from extra and the Intent from argument, not in declaration order.
            2 -> {
                BootReceiver.a(
                    target as BootReceiver,
                    extra as Context,
                    argument as Intent
                )
            }

            // Here target holds the String and argument the Context, unlike kind 4, where target
            // is the Context.
            3 -> {
                val payload = target as String
                val context = argument as Context
                val tokenCallback = extra as TSCallback
                TransistorAuthorizationToken.b(payload, context, tokenCallback)
            }

            4 -> {
                val context = target as Context
                val geofence = argument as TSGeofence
                val location = extra as Location
                PolygonGeofencingService.k(
                    context,
                    geofence,
                    location
                )
            }

            5 -> {
                val inputHandler = target as KeyEventHandler
                val keyData = argument as KeyEventData
                val event = extra as KeyEvent
                // Reuses the original KeyEvent's timestamp, so the resent key keeps its event
                // time.
                inputHandler.sendKey(
                    false,
                    keyData.keyCode,
                    keyData.metaState,
                    event.getEventTime()
                )
            }

            // Builds a FirebaseAppResult for one app. Any exception inside the try fails the Task
            // instead of escaping run.
            6 -> {
                val callback = argument as FirebaseAppInfo
                val completionSource = extra as TaskCompletionSource<Any?>
                val generator = target as FirebaseAppPlugin
                try {
                    // Called before each read of the app's properties.
                    callback.ensureNotDeleted()
                    val name = callback.name
                    callback.ensureNotDeleted()
                    val options = FirebaseAppPlugin.convertOptions(
                        callback.options
                    )
                    val enabled = callback.isAutomaticDataCollectionEnabled()
                    // Tasks.await blocks until the plugin constants arrive and throws if called on
                    // the main thread, so this branch must run on a background thread.
                    val pluginConstants = Tasks.await(
                        FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(
                            callback
                        )
                    )
                    val params = FirebaseAppResult()
                    // checkNotNull throws IllegalStateException, which the catch below turns into
                    // a failed Task.
                    checkNotNull(name) { "Nonnull field \"name\" is null." }
                    params.name = name
                    params.options = options
                    params.dataCollectionEnabled = enabled
                    checkNotNull(pluginConstants) { "Nonnull field \"pluginConstants\" is null." }
                    params.pluginConstants = pluginConstants
                    completionSource.setResult(params)
                } catch (ex: Exception) {
                    completionSource.setException(ex)
                }
            }

            7 -> {
                val completionSource = extra as TaskCompletionSource<Any?>
                val firebaseInstancePlugin = target as FirebaseInstancePlugin
                try {
                    // Only the constructor call is guarded, so a wrong argument type also fails
                    // the Task.
                    val resultVal = FirebaseInstanceResult(
                        firebaseInstancePlugin,
                        argument as FirebaseAppInfo
                    )
                    completionSource.setResult(resultVal)
                } catch (ex: java.lang.Exception) {
                    completionSource.setException(ex)
                }
            }

            else -> {
                val params = argument as Map<String?, Any?>
                val messagePlugin = target as FirebaseMessagingPlugin
                val source = extra as TaskCompletionSource<Any?>
                try {
                    val messagingResult = FirebaseMessaging.getInstance()
                    val isAutoInitEnabled =
                        Objects.requireNonNull(params["enabled"]) as Boolean
                    // The setting is applied before the result is built, so it stays in effect
                    // even if building the result throws.
                    messagingResult.h(isAutoInitEnabled)
                    val resultVal = FirebaseInstanceResult(
                        messagePlugin,
                        messagingResult
                    )
                    source.setResult(resultVal)
                } catch (e: java.lang.Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
