// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.ralverel.simple.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.activity.TitleActivity
import com.ralverel.simple.databinding.ActivityWechatSimulationBinding

/**
 * Has no body: its behaviour comes entirely from TitleActivity, like every class declared from
 * here through WorkValueCalculatorActivity. A new screen of this kind needs only a line like this
 * plus its manifest declaration, which Android requires before an activity can be started.
 */
class AccountRecordsActivity : TitleActivity()

class AlmanacActivity : TitleActivity()

class AppManagerActivity : TitleActivity()

class AppSearchActivity : TitleActivity()

class AvatarActivity : TitleActivity()

class AvatarMakeActivity : TitleActivity()

class AvatarOneActivity : TitleActivity()

class Base64Activity : TitleActivity()

class BatteryStatusActivity : TitleActivity()

class BingWallpaperActivity : TitleActivity()

class BrainsActivity : TitleActivity()

class CameraWallActivity : TitleActivity()

class CanvasBoardActivity : TitleActivity()

class CollegeActivity : TitleActivity()

class ColorRecognitionActivity : TitleActivity()

class CompassActivity : TitleActivity()

class ConstellationActivity : TitleActivity()

class CookbookActivity : TitleActivity()

class CountdownTimerActivity : TitleActivity()

class DailyQuoteActivityV2 : TitleActivity()

class DayReadActivity : TitleActivity()

class DecibelActivity : TitleActivity()

class DiskSearchActivity : TitleActivity()

class DrawActivity : TitleActivity()

class ExchangeRateActivity : TitleActivity()

class ExtractAudioActivity : TitleActivity()

class EyeProtectionActivity : TitleActivity()

class FontSizeActivity : TitleActivity()

class FuelCalculatorActivity : TitleActivity()

class GarbageSortingActivity : TitleActivity()

class GeneratorContainerActivity : TitleActivity()

class GirlfriendScoreActivity : TitleActivity()

class HeartRateActivity : TitleActivity()

class HiddenCameraDetectorActivity : TitleActivity()

class HistoryActivity : TitleActivity()

class HotSearchActivity : TitleActivity()

class IdiomDictionaryActivity : TitleActivity()

class IpAddressActivity : TitleActivity()

class KittenActivity : TitleActivity()

class LanzouActivity : TitleActivity()

class LanzouUrlActivity : TitleActivity()

class LedActivity : TitleActivity()

class LengthActivity : TitleActivity()

class LevelActivity : TitleActivity()

class LoveTalkActivityV2 : TitleActivity()

class LuckyWheelActivity : TitleActivity()

class MetalDetectorActivity : TitleActivity()

class MiniEnglishActivity : TitleActivity()

class MoreGeneralActivity : TitleActivity()

class MorseActivity : TitleActivity()

class NameXyActivity : TitleActivity()

class NewsActivity : TitleActivity()

class OilPriceActivity : TitleActivity()

class PhoneHomeActivity : TitleActivity()

class PianoActivity : TitleActivity()

class Picture2GifActivity : TitleActivity()

class PictureBingActivity : TitleActivity()

class PictureBlurActivity : TitleActivity()

class PictureClarityActivity : TitleActivity()

class PictureColorActivity : TitleActivity()

class PictureColorMakeActivity : TitleActivity()

class PictureCompressActivity : TitleActivity()

class PictureGreyActivity : TitleActivity()

class PictureHideActivity : TitleActivity()

class PictureNineActivity : TitleActivity()

class PictureRoundActivity : TitleActivity()

class PictureSketchActivity : TitleActivity()

class PictureTextActivity : TitleActivity()

class PictureUrlActivity : TitleActivity()

class PictureWaterActivity : TitleActivity()

class PlacardActivity : TitleActivity()

class PostalCodeActivity : TitleActivity()

class ProtractorActivity : TitleActivity()

class RandomActivity : TitleActivity()

class RandomVoiceActivity : TitleActivity()

class Rc4Activity : TitleActivity()

class RelationActivity : TitleActivity()

class RulerActivity : TitleActivity()

class RumorRefutationActivity : TitleActivity()

class RuozhibaActivity : TitleActivity()

class ScoreboardActivity : TitleActivity()

class ScreenActivity : TitleActivity()

class ScumbagQuoteActivity : TitleActivity()

class SearchPictureActivity : TitleActivity()

class ShortVideoTestActivity : TitleActivity()

class SingActivity : TitleActivity()

class SniffActivity : TitleActivity()

class SpecialSymbolActivity : TitleActivity()

class TemperatureMapActivity : TitleActivity()

class TextReplaceActivity : TitleActivity()

class TodoActivity : TitleActivity()

class TrademarkRegistrationActivity : TitleActivity()

class TranslationActivity : TitleActivity()

class UnionLottoActivity : TitleActivity()

class VideoToTextActivity : TitleActivity()

class VideoVolumeBoosterActivity : TitleActivity()

class WallpaperOneActivity : TitleActivity()

class WallpaperSearchActivity : TitleActivity()

class WeatherRankingActivity : TitleActivity()

class WebCodeActivity : TitleActivity()

class WoodenFishActivity : TitleActivity()

class WordBoardActivity : TitleActivity()

/**
 * Last of the TitleActivity screens; the class after it is the only one in this file with its own
 * onCreate.
 */
class WorkValueCalculatorActivity : TitleActivity()

/** 微信信息模拟: its own layout (activity_wechat_simulation.xml), closed by its toolbar's navigation icon. */
class WechatSimulationActivity : AppCompatActivity() {
    // Extends AppCompatActivity directly rather than TitleActivity, so it sets up its own content
    // view and navigation.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated binding inflates the layout with no parent; its root then becomes the
        // whole content view.
        val binding = ActivityWechatSimulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is never set as the support action bar; only its navigation icon is wired,
        // and pressing it finishes the activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
