/*
 * Copies a collection's elements into an array by walking its iterator, so a collection whose
 * iteration yields more or fewer elements than its reported size is still copied correctly. The
 * first overload returns a new Any? array trimmed to what was read. The second fills the caller's
 * array when it is big enough, and otherwise allocates one with the same runtime component type.
 * Both overloads grow their buffer by about half whenever iteration outruns it.
 */
package app.collections

import java.util.Arrays

object CollectionArrays {
    /**
     * This shared zero-length result is returned for empty collections, so no new array is
     * allocated for them.
     */
    private val EMPTY_ARRAY = arrayOf<Any?>()
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val it: Iterator<*> = collection.iterator()
        if (it.hasNext()) {
            var os = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                os[i] = it.next()
                // When the buffer is full, the method either finishes or grows it; otherwise it
                // trims early if the iterator runs out before reaching size.
                if (++i >= os.size) {
                    if (!it.hasNext()) {
                        return os
                    }
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1).ushr(1)
                    // The unsigned shift reads an overflowed product as unsigned, so growth still
                    // works: for example, i = 4 gives 13 ushr 1 = 6. Only when i*3+1 exceeds the
                    // 32-bit range does newSize drop to i or below; the size is then pinned at
                    // 2147483645, or the copy is refused once i reaches that cap.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    os = Arrays.copyOf(os, newSize)
                } else if (!it.hasNext()) {
                    // If iteration yields fewer elements than size, for example 3 of a reported 5,
                    // a copy of length 3 is returned.
                    return Arrays.copyOf(os, i)
                }
            }
        }
        return EMPTY_ARRAY
    }

    fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        // A null array throws NullPointerException here.
        var os: Array<Any?> = array!!
        val size = collection.size
        if (size == 0) {
            // For an empty collection only the first slot is set to null; the rest of the caller's
            // array is left as it was.
            if (os.size > 0) {
                os[0] = null
            }
        } else {
            var i: Int
            val it: Iterator<*> = collection.iterator()
            if (it.hasNext()) {
                if (size > array.size) {
                    // keep the runtime component type of the given array
                    @Suppress("UNCHECKED_CAST")
                    os = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                i = 0
                while (true) {
                    os[i] = it.next()
                    if (++i < os.size) {
                        if (!it.hasNext()) {
                            // A freshly allocated array is trimmed to i. The caller's own array is
                            // returned with a null written just after the last copied element.
                            if (os !== array) {
                                return Arrays.copyOf<Any?>(os, i)
                            }
                            array[i] = null
                            return array
                        }
                    } else if (!it.hasNext()) {
                        return os
                    } else {
                        // grow by about half, capped just below Int.MAX_VALUE
                        var newSize = (i * 3 + 1).ushr(1)
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        os = Arrays.copyOf(os, newSize)
                    }
                }
            } else if (os.size > 0) {
                os[0] = null
            }
        }
        return os
    }
}
