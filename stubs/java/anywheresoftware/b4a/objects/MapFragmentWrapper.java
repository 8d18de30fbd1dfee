// Stand-in for the B4A runtime's MapFragment (Google Maps is not rebuilt): a plain view that raises
// <id>_ready once shown and <id>_click(LatLng) for a tap, on a plain world projection of the view.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MapFragmentWrapper extends ViewWrapper<View> {
    private final GoogleMapWrapper map = new GoogleMapWrapper();

    @Override
    public void designerCreateView(BA ba, String eventName) {
        map.view = getObject();
        getObject().post(() -> ba.raiseEvent(this, eventName + "_ready"));
        getObject().setOnTouchListener((v, e) -> {
            if (e.getAction() != MotionEvent.ACTION_UP) return true;
            LatLngWrapper p = new LatLngWrapper();
            p.setObject(new double[]{90 - 180.0 * e.getY() / v.getHeight(), 360.0 * e.getX() / v.getWidth() - 180});
            ba.raiseEvent(this, eventName + "_click", p);
            return true;
        });
    }

    public GoogleMapWrapper GetMap() {
        return map;
    }

    public static class GoogleMapWrapper {
        View view;
        private boolean myLocationEnabled;

        /** A visible marker with the title, placed where the point lies on the view. */
        public void AddMarker(double lat, double lng, String title) {
            TextView marker = new TextView(view.getContext());
            marker.setText("\u25BC " + title);
            marker.setTextColor(0xFFC62828);
            marker.setX((float) ((lng + 180) / 360 * view.getWidth()));
            marker.setY((float) ((90 - lat) / 180 * view.getHeight()));
            ((ViewGroup) view).addView(marker);
        }

        public boolean isMyLocationEnabled() {
            return myLocationEnabled;
        }

        public void setMyLocationEnabled(boolean enabled) {
            myLocationEnabled = enabled;
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<double[]> {
        public double getLatitude() {
            return getObject()[0];
        }

        public double getLongitude() {
            return getObject()[1];
        }
    }
}
