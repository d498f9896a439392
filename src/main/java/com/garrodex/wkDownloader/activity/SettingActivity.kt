package com.garrodex.wkDownloader.activity

/** The settings screen, opened from the Me tab: shows its title. */
class SettingActivity : TitleActivity("设置")

/** The about screen, opened from the Me tab: shows its title. */
class AppInfoActivity : TitleActivity("关于")
