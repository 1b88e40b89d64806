/*
 * Holds a contact's name and phone number.
 */
package com.syrino.android.data.json.body

class ContactBody(val name: String, val phone: String)
