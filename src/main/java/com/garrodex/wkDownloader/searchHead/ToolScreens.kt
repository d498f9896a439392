// Screens that HomeFragment opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.searchHead

import com.garrodex.wkDownloader.activity.TitleActivity

class SearchHeadActivity : TitleActivity()
