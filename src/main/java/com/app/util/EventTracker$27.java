/*
 * Runs the optional script whenever a compound button's checked state changes, in a fresh tracker
 * made from the creator's context and owner. The script gets the id and object of the stored view
 * and the new checked value.
 */
package com.app.util;

import android.view.View;
import android.widget.CompoundButton;

import com.beingyi.encrypt.MethodPool;

class EventTracker$27 implements CompoundButton.OnCheckedChangeListener {
    final String checkedScript;
    final View view;
    final EventTracker tracker;

    EventTracker$27(EventTracker eventTracker, String checkedScript, View view) {
        this.tracker = eventTracker;
        this.checkedScript = checkedScript;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.checkedScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            // The id and view come from the stored view, not from buttonView, so they differ if
            // this listener is attached to another button.
            eventTracker.setVariable(MethodPool.JwoziᐧˊˋᴵᵎʽٴˏᵎﹶﾞᐧoWyDk(), this.view.getId());
            eventTracker.setVariable(MethodPool.MpLabˑˋˋיʽʿﹶﹶʽʼMbidB(), this.view);
            eventTracker.setVariable(MethodPool.GXADVᵎᵢᵎˎˑʽʻʿᴵˋʽʿᵢᵔLXtfV(), isChecked);
            eventTracker.execute(this.checkedScript);
        }
    }
}
