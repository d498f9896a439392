package com.garrodex.wkDownloader.activity

/** The settings screen, opened from the Me tab: shows its title. */
class SettingActivity : TitleActivity()

/** The about screen, opened from the Me tab: shows its title. */
class AppInfoActivity : TitleActivity()
