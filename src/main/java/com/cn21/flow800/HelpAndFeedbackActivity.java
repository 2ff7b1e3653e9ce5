/*
 * Screen with a back-enabled title bar and a single menu group holding two entries, help center
 * and feedback. MenuBuilder lays that group out inside common_menu_container. Both entries share
 * one HelpMenuClickListener, and each carries its own id, 1048321 or 1048322.
 */
package com.cn21.flow800;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.menu.MenuItem;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class HelpAndFeedbackActivity extends BaseActivity
{

	// 帮助中心
	private final int helpCenterId = 1048321;

	// 意见反馈
	private final int feedbackId = 1048322;

	private TitlebarView titleBar = null;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_list_page );
		
		titleBar = (TitlebarView) findViewById( R.id.title_bar );
		titleBar.setBackEnabled( true );
		titleBar.leftImage.setVisibility( View.GONE );
		titleBar.titleText.setText( getResources().getString( R.string.help_and_feedback ) );
		titleBar.rightButton.setVisibility( View.GONE );
		titleBar.rightImage.setVisibility( View.GONE );
		// The back button is handled by HelpBackClickListener rather than by the title bar's own
		// back behaviour.
		titleBar.backButton.setOnClickListener( new HelpBackClickListener(this));
		
		LinearLayout layout = (LinearLayout) findViewById( R.id.common_menu_container );
		MenuBuilder.build( this, buildMenuItems(), layout );
		layout.invalidate();
	}

	/**
	 * Returns a list of groups. Here there is one group whose two items keep the order shown, help
	 * center first.
	 */
	private List<List<MenuItem>> buildMenuItems()
	{
		List<List<MenuItem>> menuItemGroupList = new ArrayList<List<MenuItem>>();

		List<MenuItem> menuItemList = new ArrayList<MenuItem>();
		menuItemList.add( new MenuItem( getResources().getString( R.string.help_center ),
				clickListener, helpCenterId ) );
		menuItemList.add( new MenuItem( getResources().getString( R.string.feedback ),
				clickListener, feedbackId ) );
		menuItemGroupList.add( menuItemList );

		return menuItemGroupList;
	}

	/**
	 * Field initializers run when the object is constructed, before onCreate, so this listener is
	 * already set when buildMenuItems reads it even though it is declared last.
	 */
	private View.OnClickListener clickListener = new HelpMenuClickListener(this);
}
