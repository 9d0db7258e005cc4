/*
 * Declares an empty marker interface with no members to implement.
 */
package at.dalvinix.entities

interface BaseEntity
