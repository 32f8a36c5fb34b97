/*
 * Builds a static white screen laid out on a 480-wide screen around x 240. From the top it holds
 * two copies of the same icon side by side, two large text labels, a smaller help label, an outer
 * bar with a white inner bar on top, and a small text line over the bars. Spanish gets smaller
 * text. The inner bar is set up to shrink toward its right end when scaled.
 */
package com.privanex.illusion;

import util.ColorParser;
import util.TextHelper;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class MenuScene3 extends Scene
{
  final MainActivity activity;
  Sprite divider;
  Sprite progressBar;
  OutlinedText footerButton;
  Sprite leftIcon;
  Sprite rightIcon;
  OutlinedText titleButton;
  OutlinedText secondButton;
  OutlinedText thirdButton;
  ScaleModifier scaleAnimation;
  float offsetX;
  float offsetZ;
  float offsetBase;

  {
    this.offsetX = 0f;
    this.offsetZ = 0f;
    // This runs after super() and before the constructor body, so offsetBase is already -70 when
    // it is used. It lifts the icons and the two upper labels by 70 units.
    this.offsetBase = -70f;
  }

  public MenuScene3(final MainActivity activity)
  {
    super();

    this.activity = activity;

    this.setBackground(new Background(1.000000f, 1.000000f, 1.000000f));

    final Object vbaoDefault = Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT;

    // x = 240 - 80 - 60 = 100 and y = -70 + 330 = 260. With a width of 120 this icon spans 100 to
    // 220, and the right icon spans 260 to 380, mirrored about x 240 with a 40-unit gap.
    this.leftIcon = new Sprite(
        480 / 2.0f - 80.000000f
            - 60.000000f,
        this.offsetBase + 330.000000f,
        120.000000f, 58.800003f,
        this.activity.iconRegion, this.activity.vertexBufferObjectManager);
    this.attachChild(this.leftIcon);

    this.rightIcon = new Sprite(
        480 / 2.0f + 80.000000f
            - 60.000000f,
        this.offsetBase + 330.000000f,
        120.000000f, 58.800003f,
        this.activity.iconRegion, this.activity.vertexBufferObjectManager);
    this.attachChild(this.rightIcon);

    // The first label sits at y -70 + 440 = 370 and the second at 460. fitText runs on each label
    // before its 1.2 scale is applied.
    this.titleButton = new OutlinedText(this.activity,
        480 / 2.0f, this.offsetBase + 440.000000f,
        this.activity.getResources().getString(R.string.banner_button_left),
        this.activity.font, this.activity.strokeFont);
    TextHelper.fitText(this.activity, R.string.banner_button_left,
        this.titleButton, 1);
    this.attachChild(this.titleButton);
    this.titleButton.setScale(1.200000f);

    this.secondButton = new OutlinedText(this.activity,
        480 / 2.0f, this.offsetBase + 530.000000f,
        this.activity.getResources().getString(R.string.banner_button_top),
        this.activity.font, this.activity.strokeFont);
    TextHelper.fitText(this.activity, R.string.banner_button_top,
        this.secondButton, 1);
    this.attachChild(this.secondButton);
    this.secondButton.setScale(1.200000f);

    // The help label is scaled to 0.6 and then re-anchored at 240 minus half its scaled width so
    // it stays centred. The scale must come first because the centring reads getWidthScaled.
    this.thirdButton = new LoadingTextLabel(this,
        480 / 2.0f, this.activity.getResources().getString(R.string.help),
        this.activity.font, this.activity.strokeFont);
    this.thirdButton.setAlignedText(1, this.activity.getResources().getString(
        R.string.help));
    this.attachChild(this.thirdButton);
    this.thirdButton.setScale(0.600000f);
    this.thirdButton.setAnchor(
        480 / 2.0f - this.thirdButton.getWidthScaled() / 2.0f,
        this.thirdButton.getY());
    TextHelper.fitText(this.activity, R.string.help, this.thirdButton, 0);
    // Spanish uses smaller scales, 0.9 for both labels and 0.4 for help. Help is then centred
    // again because its scaled width has changed.
    if (!this.activity.language.equals("es"))
    {}
    else
    {
      this.titleButton.setScale(0.900000f, 0.900000f);
      this.secondButton.setScale(0.900000f, 0.900000f);
      this.thirdButton.setScale(0.400000f);
      this.thirdButton.setAnchor(
          480 / 2.0f - this.thirdButton.getWidthScaled() / 2.0f,
          this.thirdButton.getY());
    }

    // Outer bar: x = 240 - 200 = 40, so it spans 40 to 440 and y 610 to 630. It is tinted with
    // ColorParser values and sits at z 10.
    this.divider = new Sprite(480 / 2.0f - 200.000000f, 610.000000f, 400.000000f,
        20.000000f, this.activity.barRegion,
        this.activity.vertexBufferObjectManager);
    this.divider.setColor(ColorParser.fromHex("00"),
        ColorParser.fromHex("00"),
        ColorParser.fromHex("00"));
    this.attachChild(this.divider);
    this.divider.setZIndex(10);

    // The inner bar is inset 5 on each side: x 45, y 615, size 390 by 10. It is white and at z 11,
    // so it draws over the outer bar.
    this.progressBar = new Sprite(480 / 2.0f - 200.000000f + 5.000000f, 615.000000f,
        400.000000f - 10.000000f, 20.000000f - 10.000000f,
        this.activity.barRegion, this.activity.vertexBufferObjectManager);
    this.progressBar.setColor(1.000000f, 1.000000f, 1.000000f);
    this.attachChild(this.progressBar);
    this.progressBar.setZIndex(11);
    // The scale centre is at (width, 0), the right end. Shrinking the X scale therefore pulls the
    // left end toward the right while the right end stays put.
    this.progressBar
        .setScaleCenter(this.progressBar.getWidth(), 0.000000f);

    // All-zero here; MainActivity resets it for each ad break.
    this.scaleAnimation = new ScaleModifier(0.000000f, 0.000000f, 0.000000f);

    // The footer text at y 618 lies inside the bars' span of 610 to 630 and is scaled to 0.35.
    this.footerButton = new OutlinedText(this.activity,
        480 / 2.0f, 618.000000f,
        this.activity.getResources().getString(R.string.footer_button_right),
        this.activity.font, this.activity.strokeFont);
    TextHelper.fitText(this.activity, R.string.footer_button_right,
        this.footerButton, 1);
    this.attachChild(this.footerButton);
    this.footerButton.setScale(0.350000f);
  }
}
