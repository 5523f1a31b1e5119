/*
 * Declares top-level Compose Color constants: a light set and a dark set with matching slot names,
 * plus one standalone seed value. Each is built with the Color(Long) constructor, which reads the
 * number's low 32 bits as alpha, red, green and blue bytes in that order. The values are read-only
 * vals, evaluated once and shared by every reader.
 */
package com.mobile.prerecordmultiplatform.ui.themes

import androidx.compose.ui.graphics.Color

val md_theme_light_primary = Color(4288292270)
/**
 * The same number is given to light onPrimary, onSecondary, onTertiary and onError, and each is a
 * separate val, so changing one leaves the others unchanged.
 */
val md_theme_light_onPrimary = Color(4294967295)
val md_theme_light_primaryContainer = Color(4294956798)
val md_theme_light_onPrimaryContainer = Color(4281663551)
val md_theme_light_secondary = Color(4285225067)
val md_theme_light_onSecondary = Color(4294967295)
val md_theme_light_secondaryContainer = Color(4294237169)
val md_theme_light_onSecondaryContainer = Color(4280620582)
val md_theme_light_tertiary = Color(4286730826)
val md_theme_light_onTertiary = Color(4294967295)
val md_theme_light_tertiaryContainer = Color(4294957780)
val md_theme_light_onTertiaryContainer = Color(4281536780)
val md_theme_light_error = Color(4290386458)
val md_theme_light_errorContainer = Color(4294957782)
val md_theme_light_onError = Color(4294967295)
val md_theme_light_onErrorContainer = Color(4282449922)
val md_theme_light_background = Color(4294966271)
val md_theme_light_onBackground = Color(4280162845)
val md_theme_light_outline = Color(4286542973)
val md_theme_light_inverseOnSurface = Color(4294438643)
val md_theme_light_inverseSurface = Color(4281544498)
val md_theme_light_inversePrimary = Color(4294552575)
/**
 * surfaceTint repeats primary's number here and in the dark set; nothing links them, so keep both
 * in step by hand when editing either.
 */
val md_theme_light_surfaceTint = Color(4288292270)
val md_theme_light_outlineVariant = Color(4291871692)
val md_theme_light_scrim = Color(4278190080)

val md_theme_light_surface = Color(4294965242)
val md_theme_light_onSurface = Color(4280162845)
val md_theme_light_surfaceVariant = Color(4293713896)
val md_theme_light_onSurfaceVariant = Color(4283253836)

/**
 * The two sets mirror each other: dark primary equals light inversePrimary, and dark
 * inversePrimary equals light primary, so editing one side means editing its counterpart too.
 */
val md_theme_dark_primary = Color(4294552575)
val md_theme_dark_onPrimary = Color(4283891814)
val md_theme_dark_primaryContainer = Color(4286251151)
val md_theme_dark_onPrimaryContainer = Color(4294956798)
val md_theme_dark_secondary = Color(4292329429)
val md_theme_dark_onSecondary = Color(4282067772)
val md_theme_dark_secondaryContainer = Color(4283646291)
val md_theme_dark_onSecondaryContainer = Color(4294237169)
val md_theme_dark_tertiary = Color(4294359213)
val md_theme_dark_onTertiary = Color(4283180319)
val md_theme_dark_tertiaryContainer = Color(4284955444)
val md_theme_dark_onTertiaryContainer = Color(4294957780)
val md_theme_dark_error = Color(4294948011)
val md_theme_dark_errorContainer = Color(4287823882)
val md_theme_dark_onError = Color(4285071365)
val md_theme_dark_onErrorContainer = Color(4294957782)
/**
 * Dark background and inverseOnSurface share one number with light onBackground and onSurface.
 */
val md_theme_dark_background = Color(4280162845)
val md_theme_dark_onBackground = Color(4293517540)
val md_theme_dark_outline = Color(4288253334)
val md_theme_dark_inverseOnSurface = Color(4280162845)
val md_theme_dark_inverseSurface = Color(4293517540)
val md_theme_dark_inversePrimary = Color(4288292270)
val md_theme_dark_surfaceTint = Color(4294552575)
val md_theme_dark_outlineVariant = Color(4283253836)
/**
 * scrim has the same value in both sets.
 */
val md_theme_dark_scrim = Color(4278190080)

val md_theme_dark_surface = Color(4279636501)
val md_theme_dark_onSurface = Color(4291609800)
val md_theme_dark_surfaceVariant = Color(4283253836)
val md_theme_dark_onSurfaceVariant = Color(4291871692)

/**
 * seed belongs to neither set and shares its number with no other val here.
 */
val seed = Color(4288423856)
