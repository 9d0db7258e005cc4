/*
 * Sugar ORM record base for tags, persisting a non-null name in column NAME.
 */
package at.dalvinix.entities.tags

import com.orm.SugarRecord

import com.orm.dsl.Column

abstract class Tag : SugarRecord() {

    @Column(name = "NAME")
    var name: String = ""
}
