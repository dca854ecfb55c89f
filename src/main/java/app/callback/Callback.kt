/*
 * Declares a single action with no arguments and no result, run through call().
 */
package app.callback

interface Callback {

    fun call()

}
