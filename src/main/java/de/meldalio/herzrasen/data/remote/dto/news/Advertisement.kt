/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package de.meldalio.herzrasen.data.remote.dto.news

class Advertisement
