/*
 * Frame layout that inflates a settings row and sets its title from the SettingsItem title
 * attribute.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import de.meldalio.herzrasen.R

class SettingsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title: TextView

    init {
        inflate(context, R.layout.settings_item_view, this)

        title = findViewById(R.id.settings_item_title)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem)
        // If no title attribute is set, getText returns null and the title shows empty; recycle
        // must follow the last read.
        title.text = attributes.getText(R.styleable.SettingsItem_title)
        attributes.recycle()
    }
}
