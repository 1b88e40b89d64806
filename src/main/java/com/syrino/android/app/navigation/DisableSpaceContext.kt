/*
 * Declares a marker interface with no members.
 */
package com.syrino.android.app.navigation

interface DisableSpaceContext
