/*
 * Lets Gson read sorting rules as HashMap<Int, Int> with its generic arguments kept.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import com.google.gson.reflect.TypeToken

class SortingRulesTypeToken internal constructor() : TypeToken<HashMap<Int, Int>>()
