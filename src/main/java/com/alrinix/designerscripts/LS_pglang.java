/*
 * Scales the layout's views and centres imageview1 and two buttons on the screen. It also centres
 * a message panel inside pnlmainmsg, then centres the message body and button row inside that
 * message panel.
 */
package com.alrinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pglang {

public static void LS_general (BA ba, View v,LayoutValues lvs,  Map ScriptTags, Map<String,ViewWrapperAndAnchor> tempAnchorsMap, int iWidth, int iHeight, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(tempAnchorsMap);
tempAnchorsMap.get("imageview1").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("imageview1").vw.getWidth()/2));
// The factor 1*0.4 puts imageview1's vertical centre at 40% of the screen height.
tempAnchorsMap.get("imageview1").vw.setTop((int)(1*0.4*iHeight-tempAnchorsMap.get("imageview1").vw.getHeight()/2));


// Measured against pnlmainmsg's height and width rather than the screen, so pnlmsg is centred in a
// box the size of pnlmainmsg.
tempAnchorsMap.get("pnlmsg").vw.setTop((int)(tempAnchorsMap.get("pnlmainmsg").vw.getHeight()/2.0-tempAnchorsMap.get("pnlmsg").vw.getHeight()/2));
tempAnchorsMap.get("pnlmsg").vw.setLeft((int)(tempAnchorsMap.get("pnlmainmsg").vw.getWidth()/2.0-tempAnchorsMap.get("pnlmsg").vw.getWidth()/2));
// msgbody and pnlbtnmsg use only pnlmsg's size, not its position, so these lines give the same
// result whether or not pnlmsg has moved.
tempAnchorsMap.get("msgbody").vw.setLeft((int)(tempAnchorsMap.get("pnlmsg").vw.getWidth()/2.0-tempAnchorsMap.get("msgbody").vw.getWidth()/2));

tempAnchorsMap.get("msgbody").vw.setTop((int)(tempAnchorsMap.get("pnlmsg").vw.getHeight()/2.0-tempAnchorsMap.get("msgbody").vw.getHeight()/2));

tempAnchorsMap.get("pnlbtnmsg").vw.setLeft((int)(tempAnchorsMap.get("pnlmsg").vw.getWidth()/2.0-tempAnchorsMap.get("pnlbtnmsg").vw.getWidth()/2));



tempAnchorsMap.get("btnromania").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("btnromania").vw.getWidth()/2));
tempAnchorsMap.get("btnenglish").vw.setLeft((int)(0.5*iWidth-tempAnchorsMap.get("btnenglish").vw.getWidth()/2));

}
}
