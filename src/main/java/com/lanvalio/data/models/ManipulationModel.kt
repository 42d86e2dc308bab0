/*
 * Holds an integer id with a mutable flag and string, compared by value.
 */
package com.lanvalio.data.models

data class ManipulationModel(val id: Int, var flag: Boolean, var exceptionViewModel: String)
