/*
 * Themes each activity just before it is created, and only while NavigationCallback.isEnabled()
 * returns true. It is registered as an activity lifecycle callback and reads shared settings from
 * the ThemeConfig it is given: an override color, a base theme id, a condition and a tracker. With
 * an override color it builds a ThemeSpec from the color, light mode and system contrast, installs
 * the mapped color resources and applies R.style.Monet. Otherwise it applies a template theme id.
 * Every other callback is empty.
 */
package io.records;

import theming.ColorPalette;
import theming.ThemeSpec;

import app.helpers.AppUtils;

import com.documentreader.docxreader.R;

import ui.ThemeApplier;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

public final class ActivityThemeCallbacks implements Application.ActivityLifecycleCallbacks
{
	public final ThemeConfig owner;

	public ActivityThemeCallbacks( ThemeConfig owner )
	{
		this.owner = owner;
	}

	@Override
	public final void onActivityCreated( Activity activity, Bundle bundle )
	{
	}

	@Override
	public final void onActivityDestroyed( Activity activity )
	{
	}

	@Override
	public final void onActivityPaused( Activity activity )
	{
	}

	@Override
	public final void onActivityPreCreated( Activity activity, Bundle bundle )
	{
		ThemeConfig owner = this.owner;
		if ( NavigationCallback.isEnabled() )
		{
			int templateId;
			boolean lightMode;
			float contrast;
			// The override color wins; when it is set, templateId is 0 but is never used, because
			// that path applies Monet instead.
			Integer color = owner.overrideTheme;
			if ( color != null )
				templateId = 0;
			else if ( owner.baseTheme != 0 )
				templateId = owner.baseTheme;
			else
			{
				// Falls back to the first attribute in themeAttrs on the activity's theme, or 0 if
				// it is absent; the TypedArray is recycled once it has been read.
				TypedArray attributes = activity.obtainStyledAttributes( NavigationCallback.themeAttrs );
				templateId = attributes.getResourceId( 0, 0 );
				attributes.recycle();
			}

			// Only dereferences the condition, which throws NullPointerException if it is null; no
			// result is used.
			owner.condition.getClass();

			ThemeSpec themeSpec = null;
			if ( color != null )
			{
				ColorPalette colors = new ColorPalette( color.intValue() );
				lightMode = !com.facebook.appevents.i_2.x( 2130969505, activity, true );
				UiModeManager uiModeManager = (UiModeManager)activity.getSystemService( "uimode" );
				// getContrast exists only from API 34, so older releases, or a missing service,
				// leave contrast at 0.
				if ( uiModeManager != null && Build.VERSION.SDK_INT >= 34 )
					contrast = uiModeManager.getContrast();
				else
					contrast = 0.0F;
				themeSpec = new ThemeSpec( colors, lightMode, contrast );
			}
			if ( themeSpec != null )
			{
				// no handler below API 30
				com.facebook.login.o_2 handler;
				// On API 34 and up the first clause is true but the second is false, so those
				// releases also take ByteEncoder.handler.
				if ( ( Build.VERSION.SDK_INT < 30 || Build.VERSION.SDK_INT > 33 ) && Build.VERSION.SDK_INT < 34 )
					handler = null;
				else
					handler = ByteEncoder.handler;

				// Returns without applying any theme when there is no handler or the mapped color
				// resources fail to install.
				if ( handler == null || !AppUtils.installColorResources( activity, ThemeMapper.map( themeSpec ) ) )
					return;

				ThemeApplier.apply( R.style.Monet, activity );
			}
			else
				ThemeApplier.apply( templateId, activity );

			// Reached only after a theme was applied; it throws if the tracker is null.
			owner.tracker.getClass();
		}
	}

	@Override
	public final void onActivityResumed( Activity activity )
	{
	}

	@Override
	public final void onActivitySaveInstanceState( Activity activity, Bundle bundle )
	{
	}

	@Override
	public final void onActivityStarted( Activity activity )
	{
	}

	@Override
	public final void onActivityStopped( Activity activity )
	{
	}
}
