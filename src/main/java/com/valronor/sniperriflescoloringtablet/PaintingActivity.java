/*
 * Builds the coloring screen in code: a row of four color swatches above a view whose background
 * is the drawable "thumb" plus the extra id plus one. Each touch on that view appends a Point
 * holding its position, its offset from the previous Point, the current color and a fixed width.
 * onDraw replays the whole list as round-capped segments. Clicking a swatch only changes the color
 * used by later Points.
 */
package com.valronor.sniperriflescoloringtablet;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valronor.sniperriflescoloringtablet.utils.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The coloring screen: shows the picture of extra "id" and keeps each touch as a Point drawn over it.
 */
public class PaintingActivity extends Activity {
	private static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE,
			Color.BLACK };
	private static final float SIZE = 12;
	/**
	 * Package-visible, like colors and canvas, so tests can read strokes and views directly.
	 * Nothing here clears the list.
	 */
	final List<Point> points = new ArrayList<Point>();
	LinearLayout colors;
	View canvas;
	private int color = COLORS[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		colors = new LinearLayout(this);
		for (final int c : COLORS) {
			View swatch = new View(this);
			swatch.setBackgroundColor(c);
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					color = c;
				}
			});
			// Width 0 with weight 1 splits the row evenly among the swatches, each 80 px tall.
			colors.addView(swatch, new LinearLayout.LayoutParams(0, 80, 1));
		}
		canvas = new View(this) {
			private final Paint paint = new Paint();
			{
				paint.setStrokeCap(Paint.Cap.ROUND);
			}

			@Override
			protected void onDraw(Canvas c) {
				for (Point p : points) {
					paint.setColor(p.color);
					paint.setStrokeWidth(p.size);
					// A down event's Point keeps dx and dy at 0, so it draws a zero-length segment
					// that the round cap shows as a dot. A move from (10,10) to (14,13) draws from
					// (10,10) to (14,13).
					c.drawLine(p.x - p.dx, p.y - p.dy, p.x, p.y, paint);
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				Point p = new Point();
				p.x = event.getX();
				p.y = event.getY();
				// Every event other than down, including up, is joined to the last stored Point.
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					Point last = points.get(points.size() - 1);
					p.dx = p.x - last.x;
					p.dy = p.y - last.y;
				}
				p.color = color;
				p.size = SIZE;
				points.add(p);
				invalidate();
				return true;
			}
		};
		// The extra is zero-based, so id 2 loads thumb3. A missing extra falls back to 0, which
		// loads thumb1.
		canvas.setBackgroundResource(getResources().getIdentifier(
				"thumb" + (getIntent().getIntExtra("id", 0) + 1), "drawable",
				getPackageName()));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(colors);
		// -1 is MATCH_PARENT, and height 0 with weight 1 lets the canvas fill the space below the
		// swatch row.
		layout.addView(canvas, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(layout);
	}
}
