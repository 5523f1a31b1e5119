/*
 * Renders the app's root UI: a themed Scaffold whose bottom bar switches between the Home and
 * Settings screens, and a NavHost that maps four routes to their screens. The bar reads the
 * current back-stack entry as state, so it recomposes and re-highlights whenever navigation
 * changes the destination. Home sends the user to the Camera route or to Playback, carrying the
 * chosen movie name in the path; AppComposables supplies the Camera, Playback and Settings
 * contents. Tab selection and tab navigation both rely on each Screen's name equalling a route
 * string registered in the NavHost.
 */
package com.mobile.prerecordmultiplatform

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.mobile.prerecordmultiplatform.ui.screens.HomeScreen
import com.mobile.prerecordmultiplatform.ui.themes.AppTheme

@Composable
fun App(navController: NavHostController = rememberNavController()) {
    val items = listOf(Screen.Home, Screen.Settings)
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null until the back stack has an entry, so no tab shows as selected then.
    val currentDestination = navBackStackEntry?.destination

    AppTheme {
        Scaffold(
            bottomBar = {
                NavigationBar {
                    items.forEach { screen ->
                        val isSelected = currentDestination?.route == screen.name
                        val icon = if (isSelected)
                            screen.iconFilled
                        else
                            screen.iconOutlined

                        NavigationBarItem(
                            selected = isSelected,
                            onClick = {
                                if (!isSelected) {
                                    // Navigating only from an unselected tab avoids pushing a
                                    // second copy of the route already on screen.
                                    navController.navigate(screen.name) {
                                        // Popping back to the graph's start destination keeps at
                                        // most one tab route above it; "Home" is used if that
                                        // destination has no route, matching the NavHost's
                                        // startDestination.
                                        val startDest = navController.graph.findStartDestination().route
                                        popUpTo(startDest ?: "Home") {
                                            // The popped destinations' state is saved rather than
                                            // discarded.
                                            saveState = true
                                        }
                                    }
                                }
                            },
                            icon = icon,
                            label = { Text(screen.title) }
                        )
                    }
                }
            }
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = "Home",
                modifier = Modifier.padding(innerPadding)
            ) {
                composable("Home") {
                    // Selecting a movie named "Intro" navigates to "Playback/Intro", which matches
                    // the Playback pattern below and supplies "Intro" as movieName.
                    HomeScreen(
                        onMovieSelected = { movieName ->
                            navController.navigate("Playback/$movieName")
                        },
                        onCreateRecord = {
                            navController.navigate("Camera")
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                composable("Camera", content = AppComposables.cameraDestination)
                composable(
                    route = "Playback/{movieName}",
                    arguments = listOf(navArgument("movieName") {
                        type = NavType.StringType
                    }),
                    content = AppComposables.playbackDestination
                )
                composable("Settings", content = AppComposables.settingsDestination)
            }
        }
    }
}
