/*
 * Builds the fixed catalogue of tools as a list of ToolCategory values, each pairing a title
 * string with a list of ToolItem entries. Every ToolItem is made from two literal strings and an
 * R.drawable resource id, so labels are hardcoded text rather than string resources, and icons
 * come from the app's drawable set. getAllTools is the only entry point. It keeps no state between
 * calls, so there is no call order to follow, and each caller gets its own newly built lists. The
 * order of the add calls sets where each category sits in the result, and the order inside each
 * listOf sets the item order within that category.
 */
package com.garrodex.wkDownloader.tool.model

import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.ToolCategory
import com.garrodex.wkDownloader.tool.ToolItem

/**
 * 提供工具页面的全部分类及工具列表
 */
object ToolsDataProvider {
    /**
     * Produces eleven categories in this order: 🐋最新, 🔥热门, 🌟特色, 图片, 音频, 游戏, 查询, 日常, 系统, 文字, 其它.
     * Only the first three titles carry an emoji prefix. Nothing is cached, so every call
     * allocates all categories and items again, and repeated calls return new instances each time.
     * No deduplication is done. The same drawable backs several items: icon_66 is used four times
     * under 游戏 and icon_59 four times under 其它. Many items also repeat their first string as the
     * second, for example ToolItem("证件照", "证件照", ...).
     */
    fun getAllTools(): List<ToolCategory> {
        // This list is mutable only so the categories can be appended below, and the method
        // returns it typed as a read-only List. To add a category, insert another categories.add
        // block at the position where it should appear. Inserting one before existing blocks
        // shifts the index of every later category, which matters to any caller that picks
        // categories by position.
        val categories = mutableListOf<ToolCategory>()

        // 最新
        categories.add(
            ToolCategory(
                "🐋最新", listOf(
                    ToolItem("股票行情查询", "股票行情查询", R.drawable.icon_250),
                    ToolItem("菜谱查询", "菜谱查询", R.drawable.icon_251),
                    ToolItem("全国高校查询", "全国高校查询", R.drawable.icon_252),
                    ToolItem("今天吃什么?", "今天吃什么?", R.drawable.icon_253),

                    ToolItem("血型遗传规律", "血型遗传规律", R.drawable.icon_254),
                    ToolItem("实时科技资讯", "实时科技资讯", R.drawable.icon_255),
                    ToolItem("视频提高音量", "视频提高音量", R.drawable.icon_256),
                    ToolItem("随机点歌 · 唱鸭", "随机点歌 · 唱鸭", R.drawable.icon_257),
                    ToolItem("在线证书生成器", "在线证书生成器", R.drawable.icon_259),
                    ToolItem("姓氏谐音梗网名", "姓氏谐音梗网名", R.drawable.icon_261),
                    ToolItem("御姐怼人语音", "御姐怼人语音", R.drawable.icon_264),
                    ToolItem("微信信息模拟", "微信信息模拟", R.drawable.icon_266),
                    ToolItem("星座运势", "星座运势", R.drawable.icon_231),
                    ToolItem("优惠券领取", "优惠券领取", R.drawable.icon_201),
                )
            )
        )

        // 热门工具
        categories.add(
            ToolCategory(
                "🔥热门", listOf(
                    ToolItem("视频图集解析", "解析图集作品获取原图", R.drawable.icon_44),
                    ToolItem("视频提取音频", "从视频文件中提取音频", R.drawable.icon_45),
                    ToolItem("资源嗅探", "嗅探网页中的媒体资源", R.drawable.icon_42),
                    ToolItem("每日早报", "获取每日最新资讯", R.drawable.icon_7),
                    ToolItem("每日一文", "每天阅读一篇优质文章", R.drawable.icon_12),
                    ToolItem("万物识别", "拍照识别万物", R.drawable.icon_69),
                    ToolItem("热搜榜单", "多个平台热门搜索排行榜", R.drawable.icon_70),
                    ToolItem("新闻资讯", "各个领域热搜新闻", R.drawable.icon_71),
                    ToolItem("白噪音", "改善睡眠和专注力", R.drawable.icon_72),
                    ToolItem("软件搜索", "搜索各类应用软件", R.drawable.icon_67),
                    ToolItem("快手作品解析", "解析快手视频作品链接", R.drawable.icon_43),
                    ToolItem("蓝奏云直链提取", "提取蓝奏云文件直链", R.drawable.icon_46),
                    ToolItem("图标库搜索", "搜索各类图标素材", R.drawable.icon_68),
                    ToolItem("动态壁纸下载", "动态壁纸下载", R.drawable.icon_17),
                    ToolItem("每日一言", "每日一言", R.drawable.icon_12),
                    ToolItem("证件照", "证件照", R.drawable.icon_74),
                    ToolItem("番茄专注", "高效专注计时器", R.drawable.icon_186),
                    ToolItem("简单记账", "简单快速记账", R.drawable.icon_187),
                    ToolItem("功德木鱼", "功德木鱼", R.drawable.icon_188),
                    ToolItem("时间屏幕", "时间屏幕", R.drawable.icon_189),
                    ToolItem("视频提取文字", "视频提取文字", R.drawable.icon_234),
                    ToolItem("护眼模式", "护眼模式", R.drawable.icon_244),
                    ToolItem("偷拍检测", "偷拍检测", R.drawable.icon_214),
                )
            )
        )

        // 特色功能
        categories.add(
            ToolCategory(
                "🌟特色", listOf(
                    ToolItem("拍照解题", "学生党福音,一拍解题", R.drawable.func_08),
                    ToolItem("美女看看", "缓解疲劳", R.drawable.func_10),
                    ToolItem("智能体", "数百种角色对答", R.drawable.func_04),
                    ToolItem("生成PPT", "生成PPT", R.drawable.icon_45),
                    ToolItem("生成脑图", "生成脑图", R.drawable.icon_42),
                    ToolItem("AI抠图", "AI抠图", R.drawable.icon_7),
                    ToolItem("AI智能抠图2.0", "AI智能抠图2.0", R.drawable.icon_69),
                    ToolItem("擦除水印", "擦除水印", R.drawable.icon_70),
                    ToolItem("图像无损放大", "图像无损放大", R.drawable.icon_71),
                )
            )
        )

        // 图片
        categories.add(
            ToolCategory(
                "图片", listOf(
                    ToolItem("壁纸大全", "海量高清壁纸资源", R.drawable.icon_26),
                    ToolItem("头像大全", "精选个性头像合集", R.drawable.icon_27),
                    ToolItem("表情包大全", "表情包大全", R.drawable.icon_17),
                    ToolItem("GIF表情包", "海量搞笑GIF表情", R.drawable.icon_17),
                    ToolItem("Emoji表情包", "丰富多彩的Emoji表情", R.drawable.icon_16),
                    ToolItem("多彩头像", "多彩头像", R.drawable.icon_248),
                    ToolItem("emoji大全", "emoji大全", R.drawable.icon_245),
                    ToolItem("emoji模版", "emoji模版", R.drawable.icon_245),
                    ToolItem("实时头像", "实时头像", R.drawable.icon_247),
                    ToolItem("图片转链接", "将图片转换为在线链接", R.drawable.icon_28),
                    ToolItem("图片取色", "提取图片中的颜色", R.drawable.icon_29),
                    ToolItem("隐藏图制作", "创建包含隐藏信息的图片", R.drawable.icon_30),
                    ToolItem("纯色图制作", "创建纯色背景图片", R.drawable.icon_31),
                    ToolItem("九宫格切图", "将图片切割成九宫格", R.drawable.icon_32),
                    ToolItem("图片加水印", "为图片添加自定义水印", R.drawable.icon_33),
                    ToolItem("图片转素描", "将照片转换为素描风格", R.drawable.icon_34),
                    ToolItem("买家福利秀", "电商买家秀图片合集", R.drawable.icon_35),
                    ToolItem("图片黑白化", "将彩色图片转为黑白", R.drawable.icon_36),
                    ToolItem("图片文字化", "将图片转换为文字艺术", R.drawable.icon_37),
                    ToolItem("小人举牌生成", "生成小人举牌图片", R.drawable.icon_38),
                    ToolItem("图片清晰度提升", "提高模糊图片的清晰度", R.drawable.icon_39),
                    ToolItem("头像加壳", "为头像添加装饰边框", R.drawable.icon_40),
                    ToolItem("图片压缩", "压缩图片文件大小", R.drawable.icon_41),
                    ToolItem("圆角图片制作", "圆角图片制作", R.drawable.icon_237),
                    ToolItem("图片模糊处理", "图片模糊处理", R.drawable.icon_238),
                    ToolItem("图片合成GIF", "图片合成GIF", R.drawable.icon_239),
                )
            )
        )

        // 音频
        categories.add(
            ToolCategory(
                "音频", listOf(
                    ToolItem("音频压缩", "减小音频文件体积", R.drawable.icon_128),
                    ToolItem("人声分离", "分割音频文件", R.drawable.icon_150),
                    ToolItem("音频格式转换", "转换音频文件格式", R.drawable.icon_151),
                    ToolItem("音频批量去头尾", "音频批量去头尾", R.drawable.icon_167),
                    ToolItem("音频剪辑", "剪辑音频片段", R.drawable.icon_130),
                    ToolItem("音频拼接", "音频拼接", R.drawable.icon_166),
                )
            )
        )

        // 游戏
        categories.add(
            ToolCategory(
                "游戏", listOf(
                    ToolItem("王者战力查询", "查询王者荣耀英雄战力", R.drawable.icon_66),
                    ToolItem("王者故事站", "王者荣耀英雄背景故事", R.drawable.icon_66),
                    ToolItem("王者荣耀图集", "王者荣耀精美图片合集", R.drawable.icon_66),
                    ToolItem("王者一图识英雄", "从图片识别王者英雄", R.drawable.icon_66),
                    ToolItem("和平精英捏脸", "和平精英角色脸部定制", R.drawable.icon_65),
                    ToolItem("小霸王游戏", "经典小霸王游戏合集", R.drawable.icon_15),
                    ToolItem("工作性价比", "工作性价比", R.drawable.icon_235),
                    ToolItem("女朋友评分计算器", "女朋友评分计算器", R.drawable.icon_236),
                    ToolItem("人生重开模拟器", "人生重开模拟器", R.drawable.icon_249),
                    ToolItem("来电模拟", "来电模拟", R.drawable.icon_232),
                    ToolItem("疯狂星期四", "生成肯德基疯狂星期四文案", R.drawable.icon_56),
                    ToolItem("奇葩对话", "奇葩对话", R.drawable.icon_265),
                    ToolItem("搞笑段子", "搞笑段子", R.drawable.icon_262),
                    ToolItem("随机弱智吧问答", "随机弱智吧问答", R.drawable.icon_258),
                    ToolItem("彩虹屁", "彩虹屁", R.drawable.icon_263),
                    ToolItem("颜色识别测试", "颜色识别测试", R.drawable.icon_233),
                    ToolItem("一个都不能死", "一个都不能死小游戏", R.drawable.icon_191),
                    ToolItem("2048", "2048小游戏", R.drawable.icon_192),
                    ToolItem("见缝插针", "见缝插针小游戏", R.drawable.icon_193),
                    ToolItem("黑白棋", "黑白棋小游戏", R.drawable.icon_197),
                    ToolItem("切积木", "切积木小游戏", R.drawable.icon_196),
                    ToolItem("魔方", "魔方小游戏", R.drawable.icon_194),
                    ToolItem("扑克牌配对", "扑克牌配对小游戏", R.drawable.icon_198),
                    ToolItem("色彩敏感度测试", "色彩敏感度测试小游戏", R.drawable.icon_195),
                )
            )
        )

        // 查询
        categories.add(
            ToolCategory(
                "查询", listOf(
                    ToolItem("今日黄金价格", "今日黄金价格", R.drawable.icon_77),
                    ToolItem("电影票房排行榜", "电影票房排行榜", R.drawable.icon_78),
                    ToolItem("邮政查询", "邮政查询", R.drawable.icon_88),
                    ToolItem("成语字典", "成语字典", R.drawable.icon_89),
                    ToolItem("全球IP查询", "全球IP查询", R.drawable.icon_79),
                    ToolItem("彩票开奖", "彩票开奖", R.drawable.icon_80),
                    ToolItem("垃圾分类", "垃圾分类", R.drawable.icon_81),
                    ToolItem("电影台词搜索", "电影台词搜索", R.drawable.icon_82),
                    ToolItem("商标查询", "商标查询", R.drawable.icon_83),
                    ToolItem("归属地查询", "归属地查询", R.drawable.icon_84),
                    ToolItem("重名查询", "重名查询", R.drawable.icon_85),
                    ToolItem("节日倒数", "节日倒数", R.drawable.icon_86),
                    ToolItem("股票行情", "股票行情", R.drawable.icon_87),
                    ToolItem("全国气温图", "全国气温图", R.drawable.icon_199),
                    ToolItem("万年历", "万年历", R.drawable.icon_200),
                    ToolItem("习惯打卡", "习惯打卡", R.drawable.icon_202),
                    ToolItem("电池状态", "电池状态", R.drawable.icon_203),
                    ToolItem("恋爱话术", "恋爱话术", R.drawable.icon_204),
                    ToolItem("辟谣前线", "辟谣前线", R.drawable.icon_205),
                    ToolItem("必应壁纸", "必应壁纸", R.drawable.icon_206),
                    ToolItem("渣男语录", "渣男语录", R.drawable.icon_207),
                    ToolItem("每日英语", "每日英语", R.drawable.icon_208),
                    ToolItem("记分牌", "记分牌", R.drawable.icon_209),
                    ToolItem("全国油价查询", "查看全国油价", R.drawable.icon_210),
                    ToolItem("天气排行", "查看天气", R.drawable.icon_211),
                    ToolItem("特殊符号", "游戏特殊符号", R.drawable.icon_246),
                    ToolItem("经期记录", "经期记录", R.drawable.icon_217),
                    ToolItem("待办事项", "待办事项", R.drawable.icon_218),
                    ToolItem("纪念日", "纪念日", R.drawable.icon_219),
                    ToolItem("心率检测", "心率检测", R.drawable.icon_220),
                    ToolItem("小猫补光灯", "小猫补光灯", R.drawable.icon_212),
                    ToolItem("汇率转换", "汇率转换", R.drawable.icon_240),
                    ToolItem("油耗计算", "油耗计算", R.drawable.icon_241),
                    ToolItem("BMI计算", "BMI计算", R.drawable.icon_242),
                )
            )
        )

        // 日常
        categories.add(
            ToolCategory(
                "日常", listOf(
                    ToolItem("刻度尺", "精准测量物体长度的工具", R.drawable.icon_1),
                    ToolItem("指南针", "指示方向的导航工具", R.drawable.icon_2),
                    ToolItem("水平仪", "测量平面水平度的工具", R.drawable.icon_3),
                    ToolItem("量角器", "测量角度的工具", R.drawable.icon_4),
                    ToolItem("分贝仪", "测量环境噪音的工具", R.drawable.icon_5),
                    ToolItem("简易画板", "随手涂鸦创作的工具", R.drawable.icon_6),
                    ToolItem("历史上的今天", "了解历史上今日发生的大事", R.drawable.icon_8),
                    ToolItem("跑马灯字幕", "创建滚动文字效果", R.drawable.icon_9),
                    ToolItem("打字板", "便捷文字输入工具", R.drawable.icon_10),
                    ToolItem("在线翻译", "多语言文本翻译工具", R.drawable.icon_11),
                    ToolItem("蓝奏云软件库", "蓝奏云软件资源汇总", R.drawable.icon_14),

                    ToolItem("秒表", "秒表", R.drawable.icon_215),
                    ToolItem("倒计时", "倒计时", R.drawable.icon_216),
                )
            )
        )

        // 系统
        categories.add(
            ToolCategory(
                "系统", listOf(
                    ToolItem("软件管理", "管理手机已安装应用", R.drawable.icon_19),
                    ToolItem("系统字体大小调节", "调整系统字体显示大小", R.drawable.icon_20),
                    ToolItem("设备信息", "查看设备详细硬件信息", R.drawable.icon_21),
                    ToolItem("系统界面调节", "自定义系统界面显示", R.drawable.icon_22),
                    ToolItem("提取手机壁纸", "提取当前使用的壁纸图片", R.drawable.icon_23),
                    ToolItem("屏幕坏点检测", "检测屏幕是否有坏点", R.drawable.icon_24),
                    ToolItem("透明桌面", "创建透明效果的桌面背景", R.drawable.icon_25),
                    ToolItem("金属探测仪", "金属探测仪", R.drawable.icon_243),
                )
            )
        )

        // 文字
        categories.add(
            ToolCategory(
                "文字", listOf(
                    ToolItem("网页获源", "获取网页源代码", R.drawable.icon_48),
                    ToolItem("我在人间凑数的日子", "随机文学日记", R.drawable.icon_49),
                    ToolItem("神回复", "搞笑神回复合集", R.drawable.icon_50),
                    ToolItem("文本替换", "批量替换文本内容", R.drawable.icon_51),
                    ToolItem("迷你英文生成", "生成迷你英文文本", R.drawable.icon_52),
                    ToolItem("摩斯电码", "摩斯密码转换工具", R.drawable.icon_53),
                    ToolItem("RC4加解密", "RC4算法加解密工具", R.drawable.icon_54),
                    ToolItem("Base64加解密", "Base64编码解码工具", R.drawable.icon_55),
                    ToolItem("文字画板", "文字画板", R.drawable.icon_6),
                    ToolItem("长度单位换算", "各种长度单位相互转换", R.drawable.icon_57),
                    ToolItem("体积单位换算", "各种体积单位相互转换", R.drawable.icon_58),

                    )
            )
        )

        // 其他
        categories.add(
            ToolCategory(
                "其它", listOf(
                    ToolItem("QQ临时会话", "创建QQ临时聊天会话", R.drawable.icon_59),
                    ToolItem("QQ单项好友管理", "管理QQ单向好友", R.drawable.icon_59),
                    ToolItem("搜索隐藏QQ", "搜索隐身状态的QQ好友", R.drawable.icon_59),
                    ToolItem("搜索隐藏Q群", "搜索隐藏的QQ群", R.drawable.icon_59),
                    ToolItem("亲戚称呼计算", "计算复杂亲戚关系称呼", R.drawable.icon_60),
                    ToolItem("电子琴", "简易虚拟电子琴", R.drawable.icon_61),
                    ToolItem("做决定(转盘)", "随机转盘帮助做决定", R.drawable.icon_62),
                    ToolItem("随机数生成", "生成随机数字", R.drawable.icon_63),
                    ToolItem("APK.1安装器", "安装特定格式APK应用", R.drawable.icon_64),
                    ToolItem("二维码解码器", "二维码解码器", R.drawable.icon_213),
                    ToolItem("生成二维码", "生成二维码", R.drawable.icon_213),
                )
            )
        )
        // The returned list always holds exactly the eleven categories added above and is never
        // empty. Its first entry, 🐋最新, holds fourteen items, from icon_250 through icon_201.
        return categories
    }
}
