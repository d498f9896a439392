// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.tool.activity

import com.garrodex.wkDownloader.activity.TitleActivity

class AIConstellationWebActivity : TitleActivity()

class AIDivinationsWebActivity : TitleActivity()

class AIDreamWebActivity : TitleActivity()

class AIMarriageWebActivity : TitleActivity()

class AINamingWebActivity : TitleActivity()

class AINumerologyWebActivity : TitleActivity()

class AITarotCardWebActivity : TitleActivity()

class NewMessageActivity : TitleActivity()

class WhiteNoiseActivity : TitleActivity()
