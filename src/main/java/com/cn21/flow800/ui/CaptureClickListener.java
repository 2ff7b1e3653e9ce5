/*
 * Handles the two controls of the scan screen in CaptureActivity, told apart by view id. The
 * picture control launches a system picker for any image type and switches the light off. The
 * light control flips lightOn, updates its label and icon to match, and sets the camera torch to
 * the new state. Other ids are ignored.
 */
package com.cn21.flow800.ui;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.qrcode.camera.CameraManager;
import com.cn21.flow800.util.Logger;

class CaptureClickListener implements View.OnClickListener {
            final CaptureActivity activity;

            CaptureClickListener(CaptureActivity activity) {
                this.activity = activity;
            }

            // 选择本地图片或切换灯光
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.capture_imgdir_img: {
                        try {
                            Intent innerIntent = new Intent();
                            innerIntent.setType("image/*");
                            innerIntent.setAction(Intent.ACTION_GET_CONTENT);
                            // The picked image comes back through the activity's onActivityResult
                            // with request code 123.
                            activity.startActivityForResult(innerIntent, 123);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                        // Runs even if the picker failed to start, so the light is off whenever
                        // this branch ends.
                        activity.turnOffLight();
                        break;
                    }
                    case R.id.capture_light_img: {
                        if (activity.lightOn) {
                            activity.lightOn = false;
                            activity.lightText.setText(activity.getResources().getString(R.string.turn_on_the_light));
                            activity.lightImage.setBackgroundResource(R.drawable.qrcode_light_selector1);
                        } else {
                            activity.lightOn = true;
                            activity.lightText.setText(activity.getResources().getString(R.string.turn_off_the_light));
                            activity.lightImage.setBackgroundResource(R.drawable.qrcode_light_selector2);
                        }
                        // The torch follows the already toggled flag, keeping label, icon and
                        // torch in step; for example, from off, a tap sets lightOn true, shows the
                        // turn-off text and turns the torch on.
                        CameraManager.getInstance().setTorch(activity.lightOn);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
