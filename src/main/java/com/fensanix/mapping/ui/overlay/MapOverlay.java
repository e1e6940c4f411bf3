package com.fensanix.mapping.ui.overlay;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fensanix.framework.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * A layer of a map screen (stops, vehicles, bike share, a journey...). The map fragment connects it
 * to the map and its activity, hands it the camera's moves and the user's taps, and disconnects it
 * when the map goes. Its coroutines run in coroutineScope and are cancelled on disconnect.
 */
public abstract class MapOverlay {

  protected AppCompatActivity activity;

  protected GoogleMap map;

  protected final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

  /** The z-index its markers take when not selected. */
  protected float zIndex = 0f;

  /** The screen's bottom-sheet container, where the overlay opens its modal windows. */
  protected View infoWindow;

  public void connect(GoogleMap map, AppCompatActivity activity) {
    this.map = map;
    this.activity = activity;
    this.infoWindow = activity.findViewById(R.id.bottom_sheet);
  }

  public void disconnect() {
    JobKt.cancelChildren(coroutineScope.getCoroutineContext(), null);
    map = null;
    activity = null;
  }

  public void pause() { }

  public void resume() { }

  /** True when the overlay handled the back press. */
  public boolean onBackPressed() {
    return false;
  }

  public void onCameraMove(LatLngBounds viewport, float zoom, float bearing) { }

  public void onCameraIdle(LatLngBounds viewport, float zoom, float bearing) { }

  /** The marker the overlay selected for the tap, or null when it isn't one of its own. */
  public Marker onMarkerClick(Marker marker) {
    return null;
  }

  public void onMapClick(LatLng point) { }

  public void onMapLongClick(LatLng point) { }
}
