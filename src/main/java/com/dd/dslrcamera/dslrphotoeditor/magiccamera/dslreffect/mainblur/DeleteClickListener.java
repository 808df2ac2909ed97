/*
 * Delete button handler for the preview activity. It builds a confirmation dialog from a custom
 * layout, shows it, and wires its yes and no buttons to ConfirmDeleteListener and
 * CancelClickListener. Both listeners receive the dialog so they can dismiss it.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class  DeleteClickListener implements View.OnClickListener
{
    final ImagePreviewActivity owner;

    DeleteClickListener(ImagePreviewActivity owner)
    {
        this.owner = owner;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onClick(View v) {
        AlertDialog.Builder builder=new AlertDialog.Builder(owner);
        LayoutInflater inflater=owner.getLayoutInflater();
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the lint suppression above covers this.
        View alertDialogView=inflater.inflate(R.layout.x001264, null, false);
        builder.setView(alertDialogView);

        Button yes=(Button)alertDialogView.findViewById(R.id.btnYesDialog);
        Button no=(Button)alertDialogView.findViewById(R.id.btnNoDialog);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // Listeners are attached after show(); the buttons belong to the inflated view, so they
        // are already available.
        yes.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        no.setOnClickListener(new CancelClickListener(this, dialog));
    }
}
