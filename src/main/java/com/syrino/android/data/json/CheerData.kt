/*
 * Declares CheerData as a class with no members.
 */
package com.syrino.android.data.json

class CheerData
