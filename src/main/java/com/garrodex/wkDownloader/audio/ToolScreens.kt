// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.audio

import com.garrodex.wkDownloader.activity.TitleActivity

class AudioCompressActivityV2 : TitleActivity()

class AudioDivisionActivity : TitleActivity()

class AudioFormatTransitionActivityV2 : TitleActivity()

class AudioPinJieActivity : TitleActivity()

class AudioQuTouWeiActivity : TitleActivity()

class AudioVolumeAdjustmentActivity : TitleActivity()
