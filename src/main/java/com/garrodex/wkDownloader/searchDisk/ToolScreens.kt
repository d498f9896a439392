// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.searchDisk

import com.garrodex.wkDownloader.activity.TitleActivity

class SearchDiskActivityV2 : TitleActivity()
