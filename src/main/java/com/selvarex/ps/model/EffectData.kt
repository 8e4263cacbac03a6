package com.selvarex.ps.model

/** An overlay effect: its name and its drawable. */
data class EffectData(val name: String, val icon: Int)
