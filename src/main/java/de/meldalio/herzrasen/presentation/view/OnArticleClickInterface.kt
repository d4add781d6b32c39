/*
 * Callback that a list item uses to pass back an article to save.
 */
package de.meldalio.herzrasen.presentation.view

import de.meldalio.herzrasen.domain.model.Article

interface OnArticleClickInterface {
    fun saveArticle(articleItem: Article)
}
