package sort

import android.os.Message
import bk.SortKeyHolder
import com.huawei.hms.location.ActivityConversionInfo
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
import com.huawei.location.nlp.network.request.wifi.WifiInfo
import java.io.File
import java.util.Comparator
import kotlin.math.min

/**
 * The type chosen at construction selects one ordering for every call. Both arguments must be of
 * the class that case casts to, or the cast throws ClassCastException.
 */
class SortComparator(
    val type: Int
) : Comparator<Any?> {

    /**
     * The second argument is discarded, so this behaves exactly like the one-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, ignored: Int) : this(type)

    /**
     * A versatile comparison method that compares two objects based on a predefined type.
     *
     * @param obj1 The first object to compare.
     * @param obj2 The second object to compare.
     * @return A negative integer, zero, or a positive integer as the first object is less than,
     * equal to, or greater than the second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(obj1: Any?, obj2: Any?): Int {
        // Use a 'when' statement to select the appropriate comparison logic.
        return when (type) {
            // Sorting RecyclerEntry objects, prioritizing views and then pinned status.
            0 -> {
                (obj1 as RecyclerEntry) // Cast the first object to RecyclerEntry.
                (obj2 as RecyclerEntry) // Cast the second object to RecyclerEntry.

                // If one entry has a view and the other does not, sort entries with a view first.
                if ((obj1.view == null) != (obj2.view == null)) {
                    return if (obj1.view == null) 1 else -1
                }

                // If both have views (or none do), sort by pinned status.
                if (obj1.pinned != obj2.pinned) {
                    return if (obj1.pinned) -1 else 1
                }

                // If priority is different, sort by priority (higher priority first).
                if (obj2.priority - obj1.priority != 0)
                    return obj2.priority - obj1.priority

                // As a final tie-breaker, sort by position.
                return obj1.position - obj2.position
            }

            // Sorting Message objects by their 'when' timestamp.
            1 -> {
                obj1 as Message // Cast the first object to Message.
                obj2 as Message // Cast the second object to Message.
                // An earlier `when` sorts first.
                return compareValues(obj1.`when`, obj2.`when`)
            }

            2 -> {
                obj1 as Comparable<Any> // Cast the first object to Comparable.
                // This uses natural order, so obj2 must be comparable with obj1's type.
                obj1.compareTo(obj2 as Comparable<Any>)
            }

            // Sorting ActivityConversionInfo objects, first by activity type and then by conversion type.
            3 -> {
                obj1 as ActivityConversionInfo // Cast the first object to ActivityConversionInfo.
                obj2 as ActivityConversionInfo // Cast the second object to ActivityConversionInfo.

                // The activity type is compared ascending, then the conversion type, and only -1,
                // 0 or 1 is returned.
                if (obj1.activityType - obj2.activityType != 0) {
                    return if (obj1.activityType - obj2.activityType > 0) 1 else -1
                }

                if (obj1.conversionType - obj2.conversionType != 0) {
                    return if (obj1.conversionType - obj2.conversionType > 0) 1 else -1
                }

                return 0
            }

            // Sorting DetectedActivity objects by their 'confidence' score in descending order.
            4 -> {
                obj1 as DetectedActivity // Cast the first object to DetectedActivity.
                obj2 as DetectedActivity // Cast the second object to DetectedActivity.
                // Higher confidence sorts first.
                return obj2.confidence - obj1.confidence
            }

            // Location update requests: the shorter interval sorts first.
            6 -> {
                obj1 as RequestLocationUpdatesRequest // Cast the first object.
                obj2 as RequestLocationUpdatesRequest // Cast the second object.
                return compareValues(obj1.locationRequest.interval, obj2.locationRequest.interval)
            }

            // Sorting WifiInfo objects newest first, then by stronger signal; nulls last.
            7 -> {
                // Only this case accepts null arguments, and a null sorts after any non-null
                // entry.
                obj1 as WifiInfo? // Cast the first object.
                obj2 as WifiInfo? // Cast the second object.
                if (obj1 == null && obj2 == null) 0
                else if (obj1 == null) 1
                else if (obj2 == null || (obj1.time > obj2.time) ||
                    (obj1.time == obj2.time && obj1.rssi > obj2.rssi)
                ) -1
                else if (obj1.time == obj2.time && obj1.rssi == obj2.rssi) 0
                else 1
            }

            // Sorting Files by their last modified date in descending order (newest first).
            8 -> {
                obj1 as File // Cast the first object to File.
                obj2 as File // Cast the second object to File.
                return if (obj1.lastModified() - obj2.lastModified() > 0) -1 else if (obj1.lastModified() - obj2.lastModified() == 0L) 0 else 1
            }

            // Sorting Files by their last modified date in descending order (newest first).
            9 -> {
                obj1 as File // Cast the first object to File.
                obj2 as File // Cast the second object to File.
                // This gives the same newest-first order as type 8, using Long.compareTo instead
                // of a subtraction.
                return obj2.lastModified().compareTo(obj1.lastModified())
            }

            // Sorting a list of maps by their "creationDate" key.
            10 -> {
                obj1 as Map<*, *> // Cast the first object to a Map.
                obj2 as Map<*, *> // Cast the second object to a Map.
                // A missing key or a value that is not a Long makes this cast throw.
                val date1 = obj1["creationDate"] as Long // Get the creation date from the first map.
                val date2 = obj2["creationDate"] as Long // Get the creation date from the second map.
                return compareValues(date1, date2)
            }

            11 -> compareStrings(obj1 as String, obj2 as String)
            // Type 12 reaches the else branch of compareStrings, which is plain lexicographic
            // String order.
            12 -> compareStrings(obj1 as String, obj2 as String)
            // Default case for generic types.
            else -> {
                obj1 as SortKeyHolder
                obj2 as SortKeyHolder
                // Type 5 and any unlisted type land here, so both objects must be SortKeyHolder
                // instances.
                compareValues(obj1.key, obj2.key)
            }
        }
    }

    fun compareStrings(date1:String, date2:String): Int {
        when (type) {
            11 ->{
                val minLength = min(date1.length, date2.length)
                // Type 11 ignores the first four characters. From index 4 on, the first differing
                // character decides, and if one string is a prefix of the other, the shorter sorts
                // first. For example, "2020-05" and "1999-05" compare equal, and strings of four
                // characters or fewer are ordered only by length.
                var i = 4

                while (i < minLength) { // Start from index 4
                    val char1 = date1[i]
                    val char2 = date2[i]

                    if (char1 != char2) {
                        return if (char1 < char2) -1 else 1
                    }
                    i++
                }

                val length1 = date1.length
                val length2 = date2.length

                return if (length1 == length2) 0 else if (length1 < length2) -1 else 1
            }
            else ->{
                return date1.compareTo(date2)
            }
        }
    }
}
