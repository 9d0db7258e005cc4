/*
 * Common tag fields: a nullable id, unset until assigned, plus a name.
 */
package at.dalvinix.model.tags

abstract class TagModel {
    var id: Long? = null
    var name: String = ""
}
