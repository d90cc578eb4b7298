package me.parlor.ui.ads
