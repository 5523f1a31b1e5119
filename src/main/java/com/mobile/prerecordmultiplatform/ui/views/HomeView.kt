package com.mobile.prerecordmultiplatform.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.mobile.prerecordmultiplatform.utils.VideoStorageImpl

/**
 * Lists the recordings in the app's files folder; the button starts a new one.
 */
@Composable
fun HomeView(
    onMovieSelected: (String) -> Unit,
    onCreateRecord: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val videos = remember { VideoStorageImpl(context).getVideos() }

    Scaffold(
        modifier = modifier,
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = newRecordText,
                icon = newRecordIcon,
                onClick = onCreateRecord
            )
        }
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            if (videos.isEmpty()) {
                item(content = noRecordingsItem)
            }
            items(videos) { movieName ->
                Text(
                    text = movieName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onMovieSelected(movieName) }
                        .padding(16.dp)
                )
            }
        }
    }
}
