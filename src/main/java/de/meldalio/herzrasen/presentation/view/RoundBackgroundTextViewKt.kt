package de.meldalio.herzrasen.presentation.view
